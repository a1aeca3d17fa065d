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

import o1.a_2;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    @Test
    public void fieldsAreReadBackByKeyAndNested() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.p(1);
        out.t(42);
        out.p(2);
        out.v("two");
        out.r(null);
        out.p(3);
        a_2 nested = out.b();
        nested.p(1);
        nested.q(true);
        nested.a();
        out.p(4);
        out.s("four");
        out.a();

        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.i(2));
        assertEquals("two", in.n());
        assertNull(in.g());
        assertTrue(in.i(3));
        a_2 nestedIn = in.b();
        assertTrue(nestedIn.i(1));
        assertTrue(nestedIn.f());
        assertTrue(in.i(4));
        assertEquals("four", in.h().toString());
        // A key already passed is not found again.
        assertFalse(in.i(1));
        parcel.recycle();
    }

    @Test
    public void bytesRoundTrip() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.p(5);
        out.r(new byte[] {1, 2, 3});
        out.a();
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.i(5));
        assertArrayEquals(new byte[] {1, 2, 3}, in.g());
        parcel.recycle();
    }
}
