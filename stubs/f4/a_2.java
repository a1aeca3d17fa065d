package f4;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.ProtoAdapter;

import kotlin.jvm.JvmClassMappingKt;

import java.lang.reflect.Array;

import okio.ByteString;

/**
 * Stand-in for Wire's AndroidMessage (served for Android only): a message that keeps its unknown
 * fields and travels through a Parcel as its encoded bytes.
 */
public abstract class a_2 implements Parcelable {
    public final transient ProtoAdapter adapter;
    public final transient ByteString unknownFields;
    /** Cached hash code; 0 until computed. */
    public transient int g;

    public a_2(ProtoAdapter adapter, ByteString unknownFields) {
        this.adapter = adapter;
        this.unknownFields = unknownFields;
    }

    /** The unknown fields. */
    public final ByteString a() {
        return unknownFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(adapter.encode(this));
    }

    /** Reads a message back from its encoded bytes. */
    public static final class a_3<M> implements Parcelable.Creator<M> {
        public final ProtoAdapter<M> adapter;

        public a_3(ProtoAdapter<M> adapter) {
            this.adapter = adapter;
        }

        @Override
        public M createFromParcel(Parcel in) {
            try {
                return adapter.decode(in.createByteArray());
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public M[] newArray(int size) {
            return (M[]) Array.newInstance(JvmClassMappingKt.getJavaClass(adapter.getType()), size);
        }
    }
}
