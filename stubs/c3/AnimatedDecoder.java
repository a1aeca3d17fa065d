// Stand-in for the image loader's ImageDecoder decoder (Coil-like; not served): it takes GIFs, which
// ImageDecoder makes animated drawables of.
package c3;

import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;

import t1.Decoder;

public final class AnimatedDecoder implements Decoder {
    private static final ByteString GIF_HEADER = ByteString.encodeUtf8("GIF8");

    @Override
    public boolean handles(BufferedSource source, String mimeType) {
        try {
            return source.rangeEquals(0, GIF_HEADER);
        } catch (IOException e) {
            return false;
        }
    }
}
