// Stand-in for the image loader's BitmapFactory decoder (Coil-like; not served): any image format
// BitmapFactory reads, as a BitmapDrawable.
package c3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import okio.BufferedSource;

import t1.Decoder;

public final class BitmapDecoder implements Decoder {
    @Override
    public boolean handles(BufferedSource source, String mimeType) {
        return true;
    }

    @Override
    public Drawable decode(Resources resources, BufferedSource source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(source.inputStream());
        if (bitmap == null) {
            throw new IOException("BitmapFactory cannot decode the image");
        }
        return new BitmapDrawable(resources, bitmap);
    }
}
