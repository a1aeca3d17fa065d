// Stand-in for the image loader's Decoder (Coil-like; not served): whether it handles an image's
// format, as the loader asks when it picks a decoder.
package t1;

import okio.BufferedSource;

public interface Decoder {
    boolean handles(BufferedSource source, String mimeType);
}
