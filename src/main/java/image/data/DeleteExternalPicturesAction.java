package image.data;

import android.os.Environment;

import f5.p_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import p5.c0_2;

/**
 * Deletes the files directly under the app's external Pictures directory. Returns false when that
 * directory is unavailable, a deletion fails, or anything throws.
 */
@z4.e_2(c = "com.none.sample.exiferaser.selection.data.ImageRepository$deleteExternalPictures$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteExternalPicturesAction extends z4.h_2 implements p_2 {
  public Object scope;
  public final ImageRepository repository;

  @Override
  public Object invoke(Object value, Object value2) {
    c0_2 coroutineScope = (c0_2) value;
    x4.d_2<? super DeleteExternalPicturesAction> continuation = (x4.d_2) value2;

    // Each invocation runs on a fresh instance, so scope is never shared between calls.
    DeleteExternalPicturesAction action = new DeleteExternalPicturesAction(this.repository, continuation);
    action.scope = coroutineScope;
    return action.invokeSuspend(u4.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    s4.e_2.M(value);
    c0_2 coroutineScope = (c0_2) this.scope;

    Object result;
    try {
      boolean success = true;
      File externalFiles = repository.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      // getExternalFilesDir returns null when shared storage is unavailable. That case gives
      // false.
      if (externalFiles != null) {
        File[] files = externalFiles.listFiles();
        // listFiles returns null for an unreadable directory. Like an empty directory, that counts
        // as success.
        List fileList = files == null ? null : v4.g_2.C(files);
        if (!(fileList == null || fileList.isEmpty())) {
          // stops at the first file that cannot be deleted
          for (Iterator it = fileList.iterator(); it.hasNext();) {
            File file = (File) it.next();
            // File.delete fails on a non-empty subdirectory, which ends the loop with false.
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
      result = s4.e_2.i(th);
    }

    // A thrown error is passed to r6.a_2.a.a and turned into FALSE, so the caller always gets a
    // Boolean.
    Throwable error = u4.f_2.a(result);
    if (error != null) {
      r6.a_2.a.a(error);
      result = Boolean.FALSE;
    }

    return result;
  }

  public DeleteExternalPicturesAction(ImageRepository repository, x4.d_2<? super DeleteExternalPicturesAction> continuation) {
    super(2, (x4.d_2) continuation);
    this.repository = repository;
  }

  @Override
  public final x4.d_2<u4.k_2> create(Object value, x4.d_2<?> continuation) {
    DeleteExternalPicturesAction action = new DeleteExternalPicturesAction(this.repository, (x4.d_2) continuation);
    action.scope = value;
    return (x4.d_2<u4.k_2>) (x4.d_2) action;
  }
}
