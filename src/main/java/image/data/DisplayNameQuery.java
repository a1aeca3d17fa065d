/*
 * Looks up the display name of a content URI on a coroutine and returns it, or null when it cannot
 * be read. invoke and create build a fresh instance holding the same repository and URI plus the
 * given scope, and invoke runs invokeSuspend with Unit right away. invokeSuspend queries the URI
 * through ContentResolverExt.query and reads the _display_name column of the first row. It closes
 * the cursor whether the read succeeds or fails, and any error becomes a logged null.
 */
package image.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import extensions.ContentResolverExt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

@DebugMetadata(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getDisplayNameOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the CoroutineScope handed to invoke or create.
  public Object scope;
  public final ImageRepository repository;
  // The content URI to read; invoke and create copy it into each fresh instance.
  public final Uri uri;

  @Override
  public Object invoke(Object coroutineScope, Object continuation) {
    CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
    Continuation<? super DisplayNameQuery> continuation2 = (Continuation) continuation;

    DisplayNameQuery query = new DisplayNameQuery(this.repository, this.uri, continuation2);
    query.scope = coroutineScope2;
    return query.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    
    Object name;
    try {
      ContentResolver contentResolver = this.repository.context.getContentResolver();
      // An exception from the resolver or the query call is raised before any cursor exists, so it
      // is caught by the outermost handler.
      Cursor cursor = ContentResolverExt.query(contentResolver, this.uri);
      try {
        Throwable th = null;
        try {
          // An empty cursor is turned into an exception, so it takes the same logged-null path as
          // every other failure.
          if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws when the cursor has no _display_name column, which also
            // ends as a logged null.
            name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
          } else {
            throw new IllegalStateException("Empty cursor");
          }
        } catch (Throwable th2) {
          try {
            // Rethrowing inside a nested try lets the catch close the cursor with the error
            // attached before passing the same error outward.
            throw th2;
          } catch (Throwable th3) {
            // CloseableKt.closeFinally receives the cursor on both paths, with the thrown error here and null on
            // success.
            CloseableKt.closeFinally(cursor, th2);
            throw th3;
          }
        }

        CloseableKt.closeFinally(cursor, th);
      } catch (Throwable th4) {
        // Errors from reading the row or from closing the cursor are wrapped here as a failure
        // value.
        name = ResultKt.createFailure(th4);
      }
    } catch (Throwable th5) {
      // Reached when getContentResolver or the query itself throws.
      name = ResultKt.createFailure(th5);
    }

    // Any captured error is reported through Logger.handle, and the caller gets null.
    Throwable error = results.Results.exceptionOrNull(name);
    if (error != null) {
      Logger.handle(error);
      name = null;
    }

    return name;
  }

  public DisplayNameQuery(ImageRepository imageRepository, Uri uri, Continuation<? super DisplayNameQuery> continuation) {
    super(2, (Continuation) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
    DisplayNameQuery query = new DisplayNameQuery(this.repository, this.uri, (Continuation) continuation);
    query.scope = coroutineScope;
    return (Continuation<Unit>) (Continuation) query;
  }
}
