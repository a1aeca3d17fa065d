package o1;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for AndroidX's VersionedParcel (an AAR only): the base that parcel.ParcelStream extends,
 * with the caches it hands to nested streams and the members it implements.
 */
public abstract class a_2 {
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        a = readCache;
        b = writeCache;
        c = parcelizerCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A sub-stream for a nested object. */
    public abstract a_2 b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to the field with the given id; false when it is absent. */
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts the field with the given id. */
    public abstract void p(int fieldId);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
