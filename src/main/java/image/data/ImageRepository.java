/*
 * Holds the Context and CoroutineDispatcher that the image queries use, and starts some of those
 * queries. exportPictures and getExternalPicturesFileProviderUriOrNull pass a query object to
 * withContext on this dispatcher and return its suspended result. createCameraImageUri instead
 * runs FileProviderUriQuery.invokeSuspend directly on the calling thread. readDirectory queries a
 * document tree synchronously as well, so both block their caller while the provider answers.
 */
package image.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.none.tom.exiferaser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import logging.Logger;

public final class ImageRepository {
  public final Context context;
  public final CoroutineDispatcher dispatcher;

  /**
   * Runs ExportPicturesQuery on the repository's dispatcher. The query is built with a null
   * continuation because withContext supplies the real one when it starts the body.
   */
  public static final Object exportPictures(ImageRepository imageRepository, Uri imageUri, Uri newUri, String newString, boolean z, Continuation continuation) {
    // Throws a NullPointerException for a missing repository before anything is scheduled.
    Objects.requireNonNull(imageRepository);
    
    // The two URI holders start as Uri.EMPTY rather than null, and the three string holders start
    // empty, so the query receives non-null starting values.
    ObjectRef<Uri> uriRef = new ObjectRef<>();
    Uri uri = Uri.EMPTY;
    uriRef.element = uri;
    ObjectRef<Uri> uriRef2 = new ObjectRef<>();
    uriRef2.element = uri;
    
    ObjectRef<String> objectRef5 = new ObjectRef<>();
    objectRef5.element = "";
    ObjectRef<String> objectRef6 = new ObjectRef<>();
    objectRef6.element = "";
    ObjectRef<String> objectRef7 = new ObjectRef<>();
    objectRef7.element = "";

    // Seven flags, each false when created. They are passed below in a different order (queryRef4
    // before queryRef3), so match them by position in the ExportPicturesQuery constructor.
    BooleanRef queryRef = new BooleanRef();
    BooleanRef queryRef2 = new BooleanRef();
    BooleanRef queryRef3 = new BooleanRef();
    BooleanRef queryRef4 = new BooleanRef();
    BooleanRef queryRef5 = new BooleanRef();
    BooleanRef queryRef6 = new BooleanRef();
    BooleanRef queryRef7 = new BooleanRef();

    return BuildersKt.withContext(
      imageRepository.dispatcher,
      new ExportPicturesQuery(objectRef5, objectRef7, objectRef6, queryRef, queryRef2, uriRef2, uriRef, queryRef4, queryRef3, queryRef5, queryRef6, queryRef7, imageUri, imageRepository, newString, newUri, z, null),
      continuation
    );
  }

  /**
   * i is a bit mask of defaulted arguments: bit 1 replaces authority with the
   * file_provider_package string, and bit 4 replaces str2 with .jpg. For i = 5 both defaults
   * apply, and only str, the file name, comes from the caller.
   */
  public static Object getExternalPicturesFileProviderUriOrNull(ImageRepository imageRepository, String authority, String str, String str2, Continuation continuation, int i) {
    if ((i & 1) != 0) {
      authority = imageRepository.context.getString(R.string.file_provider_package);
    }

    String jpgExtension = (i & 4) != 0 ? ".jpg" : str2;
    return BuildersKt.withContext(imageRepository.dispatcher, new FileProviderUriQuery(imageRepository, authority, str, jpgExtension, null), continuation);
  }

  /**
   * A FileProvider URI for a new camera picture in the app's external folder of that name (made
   * here if missing), named by the prefix and the time; null when none can be made.
   */
  public Uri createCameraImageUri(String directoryName, String fileNamePrefix) {
    context.getExternalFilesDir(directoryName);
    // invokeSuspend is called with Unit, bypassing the dispatcher. Appending currentTimeMillis
    // gives names such as IMG_123456789.jpg, which differ for calls at least a millisecond apart.
    return (Uri) new FileProviderUriQuery(this, context.getString(R.string.file_provider_package),
        fileNamePrefix + System.currentTimeMillis(), ".jpg", null).invokeSuspend(Unit.INSTANCE);
  }

  /** The images directly in a document tree, or null when it cannot be read. */
  public List<Uri> readDirectory(Uri treeUri) {
    // The children URI is built from the tree's own document id, so entries of nested folders are
    // not reached.
    Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
    String[] projection = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_MIME_TYPE};
    // try-with-resources closes the cursor on every return path; a null cursor is allowed here and
    // is simply not closed.
    try (Cursor cursor = context.getContentResolver().query(children, projection, null, null, null, null)) {
      if (cursor == null) {
        return null;
      }
      List<Uri> images = new ArrayList<>();
      while (cursor.moveToNext()) {
        // Column 1 is the MIME type and column 0 the document id, in the order of the projection
        // above.
        String mimeType = cursor.getString(1);
        // Folders carry the directory MIME type and fail this test, as do entries without a type.
        if (mimeType != null && mimeType.startsWith("image/")) {
          images.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
        }
      }
      return images;
    } catch (RuntimeException e) {
      Logger.handle(e);
      return null;
    }
  }

  public ImageRepository(Context context, CoroutineDispatcher coroutineDispatcher) {
    this.context = context;
    this.dispatcher = coroutineDispatcher;
  }
}
