package image.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import extensions.ContentResolverExt;

import f5.p_2;

import p5.c0_2;

/**
 * Returns the "_display_name" column of the first row for uri, or null when the query fails in any
 * way.
 */
@z4.e_2(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getDisplayNameOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameQuery extends z4.h_2 implements p_2 {
  public Object scope;
  public final ImageRepository repository;
  public final Uri uri;

  @Override
  public Object invoke(Object coroutineScope, Object continuation) {
    c0_2 coroutineScope2 = (c0_2) coroutineScope;
    x4.d_2<? super DisplayNameQuery> continuation2 = (x4.d_2) continuation;

    DisplayNameQuery query = new DisplayNameQuery(this.repository, this.uri, continuation2);
    query.scope = coroutineScope2;
    return query.invokeSuspend(u4.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    s4.e_2.M(value);
    c0_2 coroutineScope = (c0_2) this.scope;
    
    Object name;
    try {
      ContentResolver contentResolver = this.repository.context.getContentResolver();
      // If this returns null, moveToFirst throws, and the outer handlers turn that into a null
      // result.
      Cursor cursor = ContentResolverExt.query(contentResolver, this.uri);
      try {
        Throwable th = null;
        try {
          // An empty cursor is raised as an error rather than returning null, so it reaches the
          // reporting path. A null column value gives null without any report.
          if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
          } else {
            throw new IllegalStateException("Empty cursor");
          }
        } catch (Throwable th2) {
          try {
            throw th2;
          } catch (Throwable th3) {
            // s4.e_2.g receives the cursor on both paths, with the thrown error here and null on
            // success.
            s4.e_2.g(cursor, th2);
            throw th3;
          }
        }

        s4.e_2.g(cursor, th);
      } catch (Throwable th4) {
        name = s4.e_2.i(th4);
      }
    } catch (Throwable th5) {
      name = s4.e_2.i(th5);
    }

    // Any captured error is reported through r6.a_2.a.a, and the caller gets null.
    Throwable error = u4.f_2.a(name);
    if (error != null) {
      r6.a_2.a.a(error);
      name = null;
    }

    return name;
  }

  public DisplayNameQuery(ImageRepository imageRepository, Uri uri, x4.d_2<? super DisplayNameQuery> continuation) {
    super(2, (x4.d_2) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final x4.d_2<u4.k_2> create(Object coroutineScope, x4.d_2<?> continuation) {
    DisplayNameQuery query = new DisplayNameQuery(this.repository, this.uri, (x4.d_2) continuation);
    query.scope = coroutineScope;
    return (x4.d_2<u4.k_2>) (x4.d_2) query;
  }
}
