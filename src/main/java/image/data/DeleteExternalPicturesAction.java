/*
 * Deletes every entry directly inside the app's external Pictures folder and reports the outcome
 * as a Boolean. It runs as a coroutine body. invoke and create each build a fresh instance that
 * carries the same repository and the given scope, and invoke then runs invokeSuspend at once with
 * Unit. The result is true when every entry was deleted, or when the listing is null or empty. It
 * is false when the folder itself is unavailable or one delete fails.
 */
package image.data;

import android.os.Environment;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

@DebugMetadata(c = "com.none.sample.exiferaser.selection.data.ImageRepository$deleteExternalPictures$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteExternalPicturesAction extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the CoroutineScope handed to invoke or create; it is typed Object so both paths can
  // assign it.
  public Object scope;
  public final ImageRepository repository;

  @Override
  public Object invoke(Object value, Object value2) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    Continuation<? super DeleteExternalPicturesAction> continuation = (Continuation) value2;

    // Each call gets its own instance, so the scope of one run is never shared with another.
    DeleteExternalPicturesAction action = new DeleteExternalPicturesAction(this.repository, continuation);
    action.scope = coroutineScope;
    return action.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;

    Object result;
    try {
      boolean success = true;
      // getExternalFilesDir gives null when shared storage is unavailable, which ends in false
      // below rather than an exception.
      File externalFiles = repository.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      if (externalFiles != null) {
        File[] files = externalFiles.listFiles();
        List fileList = files == null ? null : ArraysKt.toList(files);
        // A null listing (File.listFiles returns null for a non-directory or an I/O error) and an
        // empty folder both mean nothing to delete, so the answer is true.
        if (!(fileList == null || fileList.isEmpty())) {
          // stops at the first file that cannot be deleted
          for (Iterator it = fileList.iterator(); it.hasNext();) {
            File file = (File) it.next();
            // File.delete returns false instead of throwing, for example on a subfolder that still
            // has entries; files removed before that failure stay deleted.
            if (!file.delete()) {
              success = false;
              break;
            }
          }

          result = success;
        } else {
          result = true;
        }
      } else {
        result = false;
      }
    } catch (Throwable th) {
      // The error is kept as a failure value so the single check below can log it.
      result = ResultKt.createFailure(th);
    }

    // A thrown error is passed to Logger.handle and turned into FALSE, so the caller always gets a
    // Boolean.
    Throwable error = results.Results.exceptionOrNull(result);
    if (error != null) {
      Logger.handle(error);
      result = Boolean.FALSE;
    }

    return result;
  }

  public DeleteExternalPicturesAction(ImageRepository repository, Continuation<? super DeleteExternalPicturesAction> continuation) {
    // Arity 2 matches the scope and continuation arguments that invoke accepts.
    super(2, (Continuation) continuation);
    this.repository = repository;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    DeleteExternalPicturesAction action = new DeleteExternalPicturesAction(this.repository, (Continuation) continuation);
    action.scope = value;
    return (Continuation<Unit>) (Continuation) action;
  }
}
