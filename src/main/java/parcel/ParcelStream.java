/*
 * Serializes versioned-parcelable fields into an Android Parcel as a run of headers, each an int
 * length followed by an int key, then the field's data. On writing, setOutputField() first closes
 * the previous field through closeField() and then reserves a length placeholder, which
 * closeField() back-fills once the next field starts or the object ends. On reading, readField()
 * hops from header to header using the stored lengths and leaves the parcel positioned at the
 * requested field's data. createSubParcel() makes a nested stream over the same Parcel and the
 * same caches for objects stored inside a field.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelStream extends VersionedParcel {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps each written key to the offset of its length placeholder.
     */
    public final SparseIntArray lengthPositions = new SparseIntArray();
    public final String indent;
    /**
     * Key of the field currently open for writing; -1 means none has been opened yet, so
     * closeField() does nothing.
     */
    public int headerPosition = -1;
    /**
     * Offset of the next unread header; currentKey holds the key of the last header read, or -1
     * before any.
     */
    public int readPosition = 0;
    public int currentKey = -1;

    public ParcelStream(Parcel parcel) {
        // Reads from the current position to the end of the data, with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelStream(Parcel parcel, int position, int endPosition, String indent, ArrayMap<String, Method> firstMethodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
        super(firstMethodCache, secondMethodCache, classCache);
        this.parcel = parcel;
        this.startPosition = position;
        this.endPosition = endPosition;
        this.readPosition = position;
        this.indent = indent;
    }

    // Writes the length of the field that is being closed into its placeholder.
    @Override
    public void closeField() {
        if (headerPosition >= 0) {
            int lengthPosition = lengthPositions.get(headerPosition);
            int position = parcel.dataPosition();
            parcel.setDataPosition(lengthPosition);
            // The stored length counts from the placeholder itself, so it includes the 8 header
            // bytes: a placeholder at 40 and a position of 52 after the key and one int writes 12.
            parcel.writeInt(position - lengthPosition);
            parcel.setDataPosition(position);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // A nested stream starts at the current data position. It is bounded by the field last
        // found by readField(), or by this stream's end if none was found yet.
        return new ParcelStream(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition, indent + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A negative length stands for null, matching the -1 that writeByteArray() writes.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips forward through the fields until the one with the given key is reached.
    @Override
    public boolean readField(int key) {
        if (readPosition >= endPosition) {
            return currentKey == key;
        }
        if (currentKey == key) {
            return true;
        }
        // Keys are compared as decimal strings; once the last key read sorts after the wanted one,
        // the field is treated as absent.
        if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
            return false;
        }
        // Example: a header at 100 with length 12 moves readPosition to 112 and leaves the parcel
        // at 108, where that field's data starts; the recursion then either matches or reads the
        // next header.
        parcel.setDataPosition(readPosition);
        int size = parcel.readInt();
        currentKey = parcel.readInt();
        readPosition += size;
        return readField(key);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    // Starts a new field: a length placeholder followed by its key.
    @Override
    public void setOutputField(int key) {
        closeField();
        headerPosition = key;
        lengthPositions.put(headerPosition, parcel.dataPosition());
        // Placeholder, overwritten by closeField() once the field ends.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void writeBoolean(boolean b) {
        parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String str) {
        parcel.writeString(str);
    }

}
