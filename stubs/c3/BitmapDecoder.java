// Stand-in for the image loader's BitmapFactory decoder (Coil-like; not served): it takes any image
// format, as the loader's last resort.
package c3;

import okio.BufferedSource;

import t1.Decoder;

public final class BitmapDecoder implements Decoder {
    @Override
    public boolean handles(BufferedSource source, String mimeType) {
        return true;
    }
}
