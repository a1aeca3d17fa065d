package app.di;

import android.os.Parcelable;

import f4.c0_2;
import f4.d0_2;
import f4.f0_2;
import f4.g0_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A single int field, tag 1, with unknown fields kept for round-tripping.
 */
public final class CameraSource extends f4.a_2 {
    public static final f4.g_2<CameraSource> ADAPTER;
    public static final Parcelable.Creator<CameraSource> CREATOR;
    public final int index;

    public CameraSource(int index, i6.i_2 unknownFields) {
        super(ADAPTER, unknownFields);
        t.d_2.d(unknownFields, "unknownFields");
        this.index = index;
    }

    // Bit 1 of the mask defaults the index, bit 2 the unknown fields.
    public CameraSource(int index, i6.i_2 unknownFields, int mask) {
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? i6.i_2.i : unknownFields);
    }

    public CameraSource() {
        // Mask 3 defaults both: index 0 and unknown fields i6.i_2.i.
        this(0, null, 3);
    }

    static {
        f4.c_2 fieldEncoding = f4.c_2.LENGTH_DELIMITED;
        m5.b_2 type = g5.u_2.a(CameraSource.class);
        g0_2 syntax = g0_2.PROTO_3;
        ADAPTER = new f4.g_2(fieldEncoding, type, "type.googleapis.com/exiferaser.CameraProto", syntax, null, "com/none/example/exiferaser/image_sources.proto") {
            @Override
            public Object b(c0_2 reader) {
                t.d_2.d(reader, "reader");
                // The value from reader.c() is handed to reader.d after the loop, and that result
                // becomes the unknown fields.
                long ref = reader.c();
                int index = 0;
                for (; ; ) {
                    int tag = reader.f();
                    // A tag of -1 ends the loop.
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1: {
                            // A repeated tag 1 keeps the last value read.
                            index = ((Number) f4.g_2.h.b(reader)).intValue();
                            break;
                        }
                        default:
                            // Other tags go to reader.i, so unknown fields are not lost.
                            reader.i(tag);
                    }
                }

                return new CameraSource(index, reader.d(ref));
            }

            @Override
            public void d(d0_2 writer, Object o) {
                CameraSource cameraSource = (CameraSource) o;
                t.d_2.d(writer, "writer");
                t.d_2.d(cameraSource, "value");
                // Under proto3 a zero index is not written, so decoding an absent field yields the
                // same 0.
                if (cameraSource.index != 0) {
                    f4.g_2.h.h(writer, 1, Integer.valueOf(cameraSource.index));
                }
                writer.d(cameraSource.a());
            }

            @Override
            public void e(f0_2 writer, Object o) {
                CameraSource cameraSource = (CameraSource) o;
                t.d_2.d(writer, "writer");
                t.d_2.d(cameraSource, "value");
                // This writer takes the unknown fields before the index, the reverse of the order
                // in d.
                writer.d(cameraSource.a());
                if (cameraSource.index != 0) {
                    f4.g_2.h.i(writer, 1, Integer.valueOf(cameraSource.index));
                }
            }

            @Override
            public int j(Object o) {
                CameraSource cameraSource = (CameraSource) o;
                t.d_2.d(cameraSource, "value");
                int size = cameraSource.a().l();
                // Must match what d writes: the unknown-field size, plus field 1 only when the
                // index is non-zero.
                return cameraSource.index != 0
                        ? size + f4.g_2.h.k(1, Integer.valueOf(cameraSource.index))
                        : size;
            }
        };
        t.d_2.d(ADAPTER, "adapter");
        CREATOR = new f4.a_2.a_3<>(ADAPTER);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraSource)) {
            return false;
        }
        CameraSource other = (CameraSource) o;
        // Unknown fields take part in equality as well as the index.
        if (!t.d_2.a(this.a(), other.a())) {
            return false;
        }
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // The hash is cached in g, and 0 means not yet computed, so a hash that works out to 0 is
        // recomputed on every call.
        int result = this.g;
        if (result == 0) {
            result = this.a().hashCode() * 37;
            result += Integer.hashCode(index);
            this.g = result;
        }

        return result;
    }

    @Override
    public String toString() {
        Collection<String> parts = new ArrayList<>();
        parts.add(new StringBuilder().append("index=").append(this.index).toString());
        return v4.l_2.Y(parts, ", ", "CameraProto{", "}", 0, null, null, 56);
    }
}
