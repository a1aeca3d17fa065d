/*
 * Builds a FileProvider content URI for a file named by fileName plus extension inside the app's
 * external Pictures folder, running on a coroutine. invoke and create copy the repository,
 * authority, name and extension into a fresh instance with the given scope. invoke then runs
 * invokeSuspend right away. Only the URI is formed and no file is written. Any error from the
 * lookup, such as a file outside the provider's configured roots, is logged and becomes null.
 */
package image.data;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

@DebugMetadata(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getExternalPicturesFileProviderUriOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class FileProviderUriQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  // FileProvider authority; getPathStrategy resolves the provider's roots from it, and an unknown
  // one makes the lookup fail into null.
  public final String authority;
  public final String extension;
  public final String fileName;
  public final ImageRepository repository;

  @Override
  public Object invoke(Object value, Object value2) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    Continuation<? super FileProviderUriQuery> continuation = (Continuation) value2;

    FileProviderUriQuery query = new FileProviderUriQuery(repository, authority, fileName, extension, continuation);
    query.scope = coroutineScope;
    return query.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;

    Object uri;
    try {
      Context context = repository.context;
      String fileName = this.fileName;
      String extension = this.extension;
      // If this is null, new File(null, name) treats the name as a path of its own instead of a
      // child of Pictures.
      File picturesDir = repository.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      // Name and extension are joined directly, so the extension must carry its dot: IMG_42 plus
      // .jpg gives IMG_42.jpg.
      uri = FileProvider.getPathStrategy(context, authority)
        .getUriForFile(new File(picturesDir, fileName + extension));
    } catch (Throwable th) {
      uri = ResultKt.createFailure(th);
    }

    Throwable error = results.Results.exceptionOrNull(uri);
    if (error != null) {
      Logger.handle(error);
      uri = null;
    }

    return uri;
  }

  // The three strings map in order to authority, fileName and extension.
  public FileProviderUriQuery(ImageRepository imageRepository, String str, String str2, String str3, Continuation<? super FileProviderUriQuery> continuation) {
    super(2, (Continuation) continuation);
    this.repository = imageRepository;
    this.authority = str;
    this.fileName = str2;
    this.extension = str3;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    FileProviderUriQuery query = new FileProviderUriQuery(repository, authority, fileName, extension, (Continuation) continuation);
    query.scope = value;
    return (Continuation<Unit>) (Continuation) query;
  }
}
