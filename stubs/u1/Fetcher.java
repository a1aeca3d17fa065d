// Stand-in for the image loader's Fetcher (Coil-like; not served): says whether it can fetch the data.
package u1;

public interface Fetcher<T> {
    boolean handles(T data);
}
