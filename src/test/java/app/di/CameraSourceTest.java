/*
 * Checks the proto encoding, unknown-field handling and Parcel round trip of CameraSource.
 */
package app.di;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraSourceTest {

    @Test
    public void encodesAndDecodesTheIndex() throws Exception {
        // 0x08 is the tag for field 1 as a varint, since (1 << 3) | 0 is 8, and 0x05 is the index.
        assertArrayEquals(new byte[] {0x08, 0x05}, CameraSource.ADAPTER.encode(new CameraSource(5, ByteString.EMPTY)));
        // proto3 leaves a zero index out.
        assertEquals(0, CameraSource.ADAPTER.encode(new CameraSource()).length);
        assertEquals(new CameraSource(5, ByteString.EMPTY), CameraSource.ADAPTER.decode(new byte[] {0x08, 0x05}));
        assertEquals("CameraProto{index=5}", new CameraSource(5, ByteString.EMPTY).toString());
    }

    @Test
    public void keepsUnknownFields() throws Exception {
        // 0x10 0x07 is field 2 with value 7, which CameraSource does not declare, so it is kept as
        // unknown fields.
        byte[] bytes = {0x08, 0x03, 0x10, 0x07};
        CameraSource source = CameraSource.ADAPTER.decode(bytes);
        assertEquals(3, source.index);
        // Equality counts the kept unknown bytes, so this message differs from one without them.
        assertNotEquals(new CameraSource(3, ByteString.EMPTY), source);
        assertArrayEquals(bytes, CameraSource.ADAPTER.encode(source));
        assertEquals(bytes.length, CameraSource.ADAPTER.encodedSize(source));
    }

    @Test
    public void travelsThroughAParcel() {
        // The unknown bytes travel through the parcel too, and the equality check below needs
        // them.
        CameraSource source = new CameraSource(2, ByteString.of((byte) 0x10, (byte) 0x01));
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        assertEquals(source, CameraSource.CREATOR.createFromParcel(parcel));
        assertEquals(3, CameraSource.CREATOR.newArray(3).length);
        parcel.recycle();
    }
}
