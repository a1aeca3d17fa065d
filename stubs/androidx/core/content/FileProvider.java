// Stand-in for AndroidX core's FileProvider (an AAR): content URIs for the app's own files.
// The real one reads its roots from a paths XML; this one has one root, the app's external files
// folder, named "external_files".
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
  private static final String ROOT = "external_files";

  /** The path strategy for authority; throws when no provider of that authority is declared. */
  public static PathStrategy getPathStrategy(Context context, String authority) {
    if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
      throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
    }
    return new PathStrategy(authority, context.getExternalFilesDir(null));
  }

  public static final class PathStrategy {
    private final String authority;
    private final File root;

    PathStrategy(String authority, File root) {
      this.authority = authority;
      this.root = root;
    }

    /** The content URI of file, which must lie under the root. */
    public Uri getUriForFile(File file) {
      try {
        String root = this.root.getCanonicalPath() + "/", path = file.getCanonicalPath();
        if (!path.startsWith(root)) {
          throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority)
            .encodedPath(ROOT + "/" + Uri.encode(path.substring(root.length()), "/")).build();
      } catch (IOException e) {
        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
      }
    }

    File fileOf(Uri uri) {
      return new File(root, uri.getPath().substring(ROOT.length() + 2));
    }
  }

  private File fileOf(Uri uri) {
    return getPathStrategy(getContext(), uri.getAuthority()).fileOf(uri);
  }

  @Override public boolean onCreate() {
    return true;
  }

  /**
   * The projection is ignored and both columns always come back; FileProvider returns only the
   * requested display name and size columns, or both when the projection is null.
   */
  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    File file = fileOf(uri);
    MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override public String getType(Uri uri) {
    String name = fileOf(uri).getName();
    // A name without a dot is looked up whole as an extension here; FileProvider returns
    // application/octet-stream for such a name without a lookup.
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    return type != null ? type : "application/octet-stream";
  }

  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
    throw new UnsupportedOperationException("No external updates");
  }

  @Override public int delete(Uri uri, String selection, String[] args) {
    return fileOf(uri).delete() ? 1 : 0;
  }
}
