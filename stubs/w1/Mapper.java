// Stand-in for the image loader's Mapper (Coil-like; not served): turns data into another type
// of data, when it handles it (all data unless it says otherwise).
package w1;

public interface Mapper<T, V> {
    default boolean handles(T data) {
        return true;
    }

    V map(T data);
}
