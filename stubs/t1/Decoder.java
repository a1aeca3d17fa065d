// Stand-in for the image loader's Decoder (Coil-like; not served): decodes an image's bytes to a
// drawable, when it handles their format.
package t1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import okio.BufferedSource;

public interface Decoder {
    boolean handles(BufferedSource source, String mimeType);

    Drawable decode(Resources resources, BufferedSource source) throws IOException;
}
