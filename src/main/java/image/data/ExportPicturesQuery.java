/*
 * Erases the metadata from one image and writes the cleaned copy as a new document in the chosen
 * folder tree, then returns an ImageSummary. The result fields are shared Ref holders that
 * invokeSuspend fills step by step, so they hold whatever was set before any exception. The bytes
 * are read once and then used for reading EXIF, decoding bounds and erasing. Any exception is
 * logged, and the summary is built from what was set so far, with saved false.
 */
package image.data;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger;

/**
 * Removes the metadata of the image at imageUri and saves the copy into the document tree treeUri
 * under its display name plus the suffix; returns the ImageSummary of what it held and where the
 * copy went. An unsupported type or an unreadable image is reported as not saved.
 */
public final class ExportPicturesQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Shared by all instances, so each summary gets a distinct id counting up from 1 within the
   * process.
   */
  private static final AtomicInteger ids = new AtomicInteger();

  /**
   * Filled by invokeSuspend. The copies that create makes share the same holders.
   */
  public final ObjectRef<String> displayName, mimeType, newName;
  public final BooleanRef exif, xmp, icc, photoshop, comment, other, saved;
  public final ObjectRef<Uri> savedUri, folderUri;
  public final Uri imageUri, treeUri;
  public final ImageRepository repository;
  public final String suffix;
  /**
   * When true, the image's EXIF orientation goes to the eraser; otherwise 0 is passed.
   */
  public final boolean preserveOrientation;

  public ExportPicturesQuery(ObjectRef<String> displayName, ObjectRef<String> mimeType, ObjectRef<String> newName,
      BooleanRef exif, BooleanRef xmp, ObjectRef<Uri> savedUri, ObjectRef<Uri> folderUri, BooleanRef icc,
      BooleanRef photoshop, BooleanRef comment, BooleanRef other, BooleanRef saved, Uri imageUri,
      ImageRepository repository, String suffix, Uri treeUri, boolean preserveOrientation, Continuation continuation) {
    // Arity 2, since the function is invoked with a scope and a continuation.
    super(2, continuation);
    this.displayName = displayName;
    this.mimeType = mimeType;
    this.newName = newName;
    this.exif = exif;
    this.xmp = xmp;
    this.savedUri = savedUri;
    this.folderUri = folderUri;
    this.icc = icc;
    this.photoshop = photoshop;
    this.comment = comment;
    this.other = other;
    this.saved = saved;
    this.imageUri = imageUri;
    this.repository = repository;
    this.suffix = suffix;
    this.treeUri = treeUri;
    this.preserveOrientation = preserveOrientation;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    // Each call runs a fresh copy bound to the given continuation; the scope argument is not used.
    return ((ExportPicturesQuery) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ExportPicturesQuery(displayName, mimeType, newName, exif, xmp, savedUri, folderUri, icc, photoshop,
        comment, other, saved, imageUri, repository, suffix, treeUri, preserveOrientation, continuation);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    // Rethrows a failure that was passed in as the resume value.
    ResultKt.throwOnFailure(value);
    ContentResolver resolver = repository.context.getContentResolver();
    // Both queries run directly in this call. A null name or type becomes an empty string.
    String name = (String) new DisplayNameQuery(repository, imageUri, null).invokeSuspend(Unit.INSTANCE);
    String type = (String) new MimeTypeQuery(repository, imageUri, null).invokeSuspend(Unit.INSTANCE);
    displayName.element = name != null ? name : "";
    mimeType.element = type != null ? type : "";
    ExifInterface exifData = null;
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    try {
      byte[] image;
      // The whole image is read into memory, and the stream is closed before the bytes are used.
      try (InputStream input = resolver.openInputStream(imageUri)) {
        image = ByteStreamsKt.readBytes(input);
      }
      // EXIF is read before the later steps, so the summary still carries make, model and date if
      // a later step throws.
      exifData = new ExifInterface(new ByteArrayInputStream(image));
      // Reads only the dimensions without decoding pixels. When the bytes cannot be decoded,
      // outWidth is not positive and no copy is made.
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
      MetadataEraser eraser = new MetadataEraser();
      // Orientation 0 is passed when preserving is off or the tag is missing.
      byte[] copy = bounds.outWidth > 0 ? eraser.erase(image, mimeType.element,
          preserveOrientation ? exifData.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0) : null;
      // Each flag is one bit of eraser.found.
      exif.element = (eraser.found & MetadataEraser.EXIF) != 0;
      xmp.element = (eraser.found & MetadataEraser.XMP) != 0;
      icc.element = (eraser.found & MetadataEraser.ICC) != 0;
      photoshop.element = (eraser.found & MetadataEraser.PHOTOSHOP) != 0;
      comment.element = (eraser.found & MetadataEraser.COMMENT) != 0;
      other.element = (eraser.found & MetadataEraser.OTHER) != 0;
      // With suffix _x, photo.jpg becomes photo_x.jpg. A name with no dot gets the suffix at the
      // end. A name whose only dot is first, like .jpg, becomes .jpg_x.
      int dot = displayName.element.lastIndexOf('.');
      newName.element = dot > 0
          ? displayName.element.substring(0, dot) + suffix + displayName.element.substring(dot)
          : displayName.element + suffix;
      // The copy is written only when erasing produced bytes and the new name passes
      // isSafeFileName. Otherwise saved stays false.
      if (copy != null && FileNameUtils.isSafeFileName(newName.element)) {
        // The folder is the tree's root document, built from the tree's own document id.
        folderUri.element = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        Uri document = DocumentsContract.createDocument(resolver, folderUri.element, mimeType.element, newName.element);
        try (OutputStream output = resolver.openOutputStream(document)) {
          output.write(copy);
        }
        // Set only after the write finishes, so a failed write leaves savedUri null and saved
        // false.
        savedUri.element = document;
        saved.element = true;
      }
    } catch (Throwable th) {
      Logger.handle(th);
    }
    // Width and height come from the bounds pass. They keep the Options defaults when the image
    // was never read.
    return new ImageSummary(ids.incrementAndGet(), displayName.element, savedUri.element, imageUri.toString(),
        exifData == null ? null : exifData.getAttribute(ExifInterface.TAG_MAKE),
        exifData == null ? null : exifData.getAttribute(ExifInterface.TAG_MODEL),
        exifData == null ? null : exifData.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL),
        bounds.outWidth, bounds.outHeight, saved.element, exif.element, xmp.element, icc.element, photoshop.element,
        comment.element, other.element);
  }
}
