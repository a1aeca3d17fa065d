/*
 * Asks the ContentResolver for the MIME type of a URI, running on a coroutine. invoke and create
 * copy the repository and URI into a fresh instance with the given scope, and invoke runs
 * invokeSuspend right away. The resolver's answer is passed through unchanged, including a null
 * for an unknown type.
 */
package image.data;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

@DebugMetadata(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getMimeTypeOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class MimeTypeQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the CoroutineScope handed to invoke or create.
  public Object scope;
  public final ImageRepository repository;
  public final Uri uri;

  @Override
  public Object invoke(Object value, Object value2) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    Continuation<? super MimeTypeQuery> continuation = (Continuation) value2;

    MimeTypeQuery mimeTypeQuery = new MimeTypeQuery(repository, uri, continuation);
    mimeTypeQuery.scope = coroutineScope;
    return mimeTypeQuery.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    
    Object str;
    try {
      // An exception from the provider is kept as a failure value instead of propagating out of
      // the coroutine.
      str = repository.context.getContentResolver().getType(uri);
    } catch (Throwable th) {
      str = ResultKt.createFailure(th);
    }

    // Only a thrown error is reported through Logger.handle; the caller sees null in both cases.
    Throwable error = results.Results.exceptionOrNull(str);
    if (error != null) {
      Logger.handle(error);
      str = null;
    }

    return str;
  }

  // super(2, ...) declares the two arguments that invoke accepts.
  public MimeTypeQuery(ImageRepository imageRepository, Uri uri, Continuation<? super MimeTypeQuery> continuation) {
    super(2, (Continuation) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    MimeTypeQuery mimeTypeQuery = new MimeTypeQuery(repository, uri, (Continuation) continuation);
    mimeTypeQuery.scope = value;
    return (Continuation<Unit>) (Continuation) mimeTypeQuery;
  }
}
