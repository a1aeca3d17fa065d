package app.di;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okio.ByteString;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A single int field, tag 1, with unknown fields kept for round-tripping.
 */
public final class CameraSource extends AndroidMessage {
    public static final ProtoAdapter<CameraSource> ADAPTER;
    public static final Parcelable.Creator<CameraSource> CREATOR;
    public final int index;

    public CameraSource(int index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.index = index;
    }

    // Bit 1 of the mask defaults the index, bit 2 the unknown fields.
    public CameraSource(int index, ByteString unknownFields, int mask) {
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? ByteString.EMPTY : unknownFields);
    }

    public CameraSource() {
        // Mask 3 defaults both: index 0 and unknown fields ByteString.EMPTY.
        this(0, null, 3);
    }

    static {
        FieldEncoding fieldEncoding = FieldEncoding.LENGTH_DELIMITED;
        KClass type = Reflection.getOrCreateKotlinClass(CameraSource.class);
        Syntax syntax = Syntax.PROTO_3;
        ADAPTER = new ProtoAdapter(fieldEncoding, type, "type.googleapis.com/exiferaser.CameraProto", syntax, null, "com/none/example/exiferaser/image_sources.proto") {
            @Override
            public Object decode(ProtoReader reader) throws java.io.IOException {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                // The value from reader.beginMessage() is handed to reader.endMessageAndGetUnknownFields after the loop, and that result
                // becomes the unknown fields.
                long ref = reader.beginMessage();
                int index = 0;
                for (; ; ) {
                    int tag = reader.nextTag();
                    // A tag of -1 ends the loop.
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1: {
                            // A repeated tag 1 keeps the last value read.
                            index = ((Number) ProtoAdapter.INT32.decode(reader)).intValue();
                            break;
                        }
                        default:
                            // Other tags go to reader.readUnknownField, so unknown fields are not lost.
                            reader.readUnknownField(tag);
                    }
                }

                return new CameraSource(index, reader.endMessageAndGetUnknownFields(ref));
            }

            @Override
            public void encode(ProtoWriter writer, Object o) throws java.io.IOException {
                CameraSource cameraSource = (CameraSource) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraSource, "value");
                // Under proto3 a zero index is not written, so decoding an absent field yields the
                // same 0.
                if (cameraSource.index != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, Integer.valueOf(cameraSource.index));
                }
                writer.writeBytes(cameraSource.unknownFields());
            }

            @Override
            public void encode(ReverseProtoWriter writer, Object o) throws java.io.IOException {
                CameraSource cameraSource = (CameraSource) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraSource, "value");
                // This writer takes the unknown fields before the index, the reverse of the order
                // in the ProtoWriter encode.
                writer.writeBytes(cameraSource.unknownFields());
                if (cameraSource.index != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, Integer.valueOf(cameraSource.index));
                }
            }

            @Override
            public int encodedSize(Object o) {
                CameraSource cameraSource = (CameraSource) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraSource, "value");
                int size = cameraSource.unknownFields().size();
                // Must match what encode writes: the unknown-field size, plus field 1 only when the
                // index is non-zero.
                return cameraSource.index != 0
                        ? size + ProtoAdapter.INT32.encodedSizeWithTag(1, Integer.valueOf(cameraSource.index))
                        : size;
            }

            @Override
            public Object redact(Object o) {
                // No field is redacted; only the unknown fields are dropped.
                return new CameraSource(((CameraSource) o).index, ByteString.EMPTY);
            }
        };
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ADAPTER, "adapter");
        CREATOR = AndroidMessage.newCreator(ADAPTER);
    }

    /** Wire messages in Kotlin have no builders. */
    @Override
    public Message.Builder newBuilder() {
        throw new AssertionError("Builders are deprecated and only available in a javaInterop build");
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unknownFields(), other.unknownFields())) {
            return false;
        }
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // The hash is cached in hashCode, and 0 means not yet computed, so a hash that works out to 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            result += Integer.hashCode(index);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        Collection<String> parts = new ArrayList<>();
        parts.add(new StringBuilder().append("index=").append(this.index).toString());
        return CollectionsKt.joinToString(parts, ", ", "CameraProto{", "}", -1, "...", null);
    }
}
