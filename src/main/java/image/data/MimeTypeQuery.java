package image.data;

import android.net.Uri;

import f5.p_2;

import p5.c0_2;

/**
 * Returns the MIME type the content resolver reports for uri, or null.
 */
@z4.e_2(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getMimeTypeOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class MimeTypeQuery extends z4.h_2 implements p_2 {
  public Object scope;
  public final ImageRepository repository;
  public final Uri uri;

  @Override
  public Object invoke(Object value, Object value2) {
    c0_2 coroutineScope = (c0_2) value;
    x4.d_2<? super MimeTypeQuery> continuation = (x4.d_2) value2;

    MimeTypeQuery mimeTypeQuery = new MimeTypeQuery(repository, uri, continuation);
    mimeTypeQuery.scope = coroutineScope;
    return mimeTypeQuery.invokeSuspend(u4.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    s4.e_2.M(value);
    c0_2 coroutineScope = (c0_2) this.scope;
    
    Object str;
    try {
      // getType can return null when the provider does not know the type. That is returned as is,
      // without a report.
      str = repository.context.getContentResolver().getType(uri);
    } catch (Throwable th) {
      str = s4.e_2.i(th);
    }

    // Only a thrown error is reported through r6.a_2.a.a; the caller sees null in both cases.
    Throwable error = u4.f_2.a(str);
    if (error != null) {
      r6.a_2.a.a(error);
      str = null;
    }

    return str;
  }

  public MimeTypeQuery(ImageRepository imageRepository, Uri uri, x4.d_2<? super MimeTypeQuery> continuation) {
    super(2, (x4.d_2) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final x4.d_2<u4.k_2> create(Object value, x4.d_2<?> continuation) {
    MimeTypeQuery mimeTypeQuery = new MimeTypeQuery(repository, uri, (x4.d_2) continuation);
    mimeTypeQuery.scope = value;
    return (x4.d_2<u4.k_2>) (x4.d_2) mimeTypeQuery;
  }
}
