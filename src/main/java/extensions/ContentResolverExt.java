package extensions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class ContentResolverExt {
  /** All columns of uri, or null when its provider returns none. */
  public static Cursor query(ContentResolver contentResolver, Uri uri) {
    return contentResolver.query(uri, null, null, null, null, null);
  }
}
