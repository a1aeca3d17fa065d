// Stand-in for the device's storage (its ExternalStorageProvider), not for app code: a documents
// provider over the shared storage folder, which tests and the start command register with
// Robolectric (Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info())).
// Document ids are "primary:" and the path below that folder.
package com.android.externalstorage;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Path;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExternalStorageProvider extends DocumentsProvider {
  public static final String AUTHORITY = "com.android.externalstorage.documents";
  private static final String ROOT = "primary";
  private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
      Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

  /** The provider's entry as the device declares it. */
  public static ProviderInfo info() {
    ProviderInfo info = new ProviderInfo();
    info.authority = AUTHORITY;
    info.exported = true;
    info.grantUriPermissions = true;
    info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
    info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
    return info;
  }

  @Override public boolean onCreate() {
    return true;
  }

  private static File file(String documentId) throws FileNotFoundException {
    if (!documentId.startsWith(ROOT + ":")) {
      throw new FileNotFoundException("No document " + documentId);
    }
    return new File(Environment.getExternalStorageDirectory(), documentId.substring(ROOT.length() + 1));
  }

  private static String parentOf(String documentId) {
    return documentId.contains("/") ? documentId.substring(0, documentId.lastIndexOf('/')) : ROOT + ":";
  }

  private static String childOf(String parentId, String name) {
    return parentId + (parentId.endsWith(":") ? "" : "/") + name;
  }

  private static void addRow(MatrixCursor cursor, String documentId, File file) {
    String name = file.getName();
    String type = file.isDirectory() ? Document.MIME_TYPE_DIR
        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    // Files get only write support and folders only create: none of the delete, rename or move
    // flags the device's provider also sets, and those operations are not implemented here.
    cursor.newRow()
        .add(Document.COLUMN_DOCUMENT_ID, documentId)
        .add(Document.COLUMN_DISPLAY_NAME, name)
        .add(Document.COLUMN_MIME_TYPE, type != null ? type : "application/octet-stream")
        .add(Document.COLUMN_SIZE, file.length())
        .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
  }

  /**
   * Robolectric's resolver calls the provider's query in the form it was called in, where a device
   * always calls the one with query arguments; the form without a CancellationSignal is final here.
   */
  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder,
      CancellationSignal signal) {
    return query(uri, projection, (Bundle) null, signal);
  }

  @Override public Cursor queryRoots(String[] projection) {
    MatrixCursor cursor = new MatrixCursor(projection != null ? projection
        : new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
    // Gives one root with just the create and is-child flags; the device's provider also marks it
    // local-only and searchable.
    cursor.newRow().add(Root.COLUMN_ROOT_ID, ROOT).add(Root.COLUMN_DOCUMENT_ID, ROOT + ":")
        .add(Root.COLUMN_TITLE, "Internal storage").add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD);
    return cursor;
  }

  @Override public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
    File file = file(documentId);
    if (!file.exists()) {
      throw new FileNotFoundException("No document " + documentId);
    }
    MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
    addRow(cursor, documentId, file);
    return cursor;
  }

  @Override public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) throws FileNotFoundException {
    MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
    File[] children = file(parentId).listFiles();
    for (File child : children != null ? children : new File[0]) {
      addRow(cursor, childOf(parentId, child.getName()), child);
    }
    return cursor;
  }

  @Override public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
    return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
  }

  /** Creates the file or folder, numbering the name when it is taken, as devices do. */
  @Override public String createDocument(String parentId, String mimeType, String displayName) throws FileNotFoundException {
    File folder = file(parentId);
    int dot = displayName.lastIndexOf('.');
    String base = dot > 0 ? displayName.substring(0, dot) : displayName, extension = dot > 0 ? displayName.substring(dot) : "";
    File file = new File(folder, displayName);
    for (int n = 1; file.exists(); n++) {
      file = new File(folder, base + " (" + n + ")" + extension);
    }
    try {
      if (!(Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile())) {
        throw new IOException("Cannot create " + file);
      }
    } catch (IOException e) {
      throw new FileNotFoundException(e.getMessage());
    }
    return childOf(parentId, file.getName());
  }

  @Override public boolean isChildDocument(String parentId, String documentId) {
    // Compares ids as text, so ".." segments are not resolved, where the device's provider
    // compares canonical file paths.
    return documentId.startsWith(childOf(parentId, ""));
  }

  @Override public Path findDocumentPath(String parentId, String childId) throws FileNotFoundException {
    String from = parentId != null ? parentId : ROOT + ":";
    List<String> ids = new ArrayList<>();
    for (String id = childId; ; id = parentOf(id)) {
      ids.add(0, id);
      if (id.equals(from)) {
        return new Path(parentId == null ? ROOT : null, ids);
      }
      if (!isChildDocument(from, id) || !file(id).exists()) {
        throw new FileNotFoundException("No document " + childId + " below " + from);
      }
    }
  }
}
