/*
 * Resolves a document URI to the last element of the path that DocumentsContract.findDocumentPath
 * reports, running on a coroutine. invoke and create copy the repository and URI into a fresh
 * instance with the given scope, and invoke runs invokeSuspend right away. A null Path, a null
 * list or an empty list all give null without logging. An exception is logged through
 * Logger.handle and also gives null, so callers cannot tell these cases apart.
 */
package image.data;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

/**
 * Returns the last entry of the document's path list (CollectionsKt.lastOrNull), or null.
 */
@DebugMetadata(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getDocumentPathOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DocumentPathQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final ImageRepository repository;
  public final Uri uri;

  @Override
  public Object invoke(Object value, Object value2) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    Continuation<? super DocumentPathQuery> continuation = (Continuation) value2;

    DocumentPathQuery documentPathQuery = new DocumentPathQuery(repository, uri, continuation);
    documentPathQuery.scope = coroutineScope;
    return documentPathQuery.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    
    Object path;
    try {
      // Any exception from the provider call is caught below instead of reaching the caller.
      DocumentsContract.Path docPath = DocumentsContract.findDocumentPath(repository.context.getContentResolver(), uri);
      // Starts as null so that each missing piece checked below leaves the answer null.
      path = null;
      if (docPath != null) {
        List<String> paths = docPath.getPath();
        if (paths != null) {
          // For a path list of root, a and b the result is b; an empty list gives null.
          path = CollectionsKt.lastOrNull(paths);
        }
      }
    } catch (Throwable th) {
      path = ResultKt.createFailure(th);
    }

    // A failure is logged and then replaced by null, the same outcome as a missing path.
    Throwable error = results.Results.exceptionOrNull(path);
    if (error != null) {
      Logger.handle(error);
      path = null;
    }

    return path;
  }

  public DocumentPathQuery(ImageRepository imageRepository, Uri uri, Continuation<? super DocumentPathQuery> continuation) {
    super(2, (Continuation) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    DocumentPathQuery documentPathQuery = new DocumentPathQuery(repository, uri, (Continuation) continuation);
    documentPathQuery.scope = value;
    return (Continuation<Unit>) (Continuation) documentPathQuery;
  }
}
