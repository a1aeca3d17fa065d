/*
 * Tests ParcelStream, a VersionedParcel over an Android Parcel that writes fields tagged with
 * numeric keys and reads them back by key. The writer and reader share one parcel, rewound in
 * between. Keys are found in written order, so a reader can skip fields but not go back. Null byte
 * arrays, char sequences and a nested sub-parcel are covered.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.versionedparcelable.VersionedParcel;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    @Test
    public void fieldsAreReadBackByKeyAndNested() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("two");
        // A null byte array is written in field 2 and comes back as null, not as an empty array.
        out.writeByteArray(null);
        out.setOutputField(3);
        // The sub-parcel writes its own field 1 inside outer field 3; its closeField ends the
        // nested part before the outer stream goes on to field 4.
        VersionedParcel nested = out.createSubParcel();
        nested.setOutputField(1);
        nested.writeBoolean(true);
        nested.closeField();
        out.setOutputField(4);
        out.writeCharSequence("four");
        out.closeField();

        // Rewinds so a fresh stream reads what was written. Asking for 2 first skips field 1.
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.readField(2));
        assertEquals("two", in.readString());
        assertNull(in.readByteArray());
        assertTrue(in.readField(3));
        // Created right after field 3 is found, the nested reader reads the inner field; the outer
        // stream then resumes at field 4.
        VersionedParcel nestedIn = in.createSubParcel();
        assertTrue(nestedIn.readField(1));
        assertTrue(nestedIn.readBoolean());
        assertTrue(in.readField(4));
        assertEquals("four", in.readCharSequence().toString());
        // A key already passed is not found again.
        assertFalse(in.readField(1));
        // Returns the parcel to the pool.
        parcel.recycle();
    }

    @Test
    public void bytesRoundTrip() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.setOutputField(5);
        // The array's length and contents both survive a round trip.
        out.writeByteArray(new byte[] {1, 2, 3});
        out.closeField();
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.readField(5));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        parcel.recycle();
    }
}
