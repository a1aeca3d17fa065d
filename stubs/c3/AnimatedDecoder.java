// Stand-in for the image loader's ImageDecoder decoder (Coil-like; not served): GIFs, as the
// (animated) drawable ImageDecoder makes.
package c3;

import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.nio.ByteBuffer;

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

    @Override
    public Drawable decode(Resources resources, BufferedSource source) throws IOException {
        return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(source.readByteArray())));
    }
}
