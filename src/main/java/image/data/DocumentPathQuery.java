package image.data;

import android.net.Uri;
import android.provider.DocumentsContract;

import f5.p_2;

import java.util.List;

import p5.c0_2;

/**
 * Returns the value v4.l_2.a0 picks from the document's path list, or null.
 */
@z4.e_2(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getDocumentPathOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class DocumentPathQuery extends z4.h_2 implements p_2 {
  public Object scope;
  public final ImageRepository repository;
  public final Uri uri;

  @Override
  public Object invoke(Object value, Object value2) {
    c0_2 coroutineScope = (c0_2) value;
    x4.d_2<? super DocumentPathQuery> continuation = (x4.d_2) value2;

    DocumentPathQuery documentPathQuery = new DocumentPathQuery(repository, uri, continuation);
    documentPathQuery.scope = coroutineScope;
    return documentPathQuery.invokeSuspend(u4.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    s4.e_2.M(value);
    c0_2 coroutineScope = (c0_2) this.scope;
    
    Object path;
    try {
      // findDocumentPath can throw, for example FileNotFoundException for a URI its provider
      // cannot resolve. That ends as a reported error and null.
      DocumentsContract.Path docPath = DocumentsContract.findDocumentPath(repository.context.getContentResolver(), uri);
      // A missing Path or path list also gives null, but without any report; only thrown errors
      // are reported.
      path = null;
      if (docPath != null) {
        List<String> paths = docPath.getPath();
        if (paths != null) {
          path = v4.l_2.a0(paths);
        }
      }
    } catch (Throwable th) {
      path = s4.e_2.i(th);
    }

    Throwable error = u4.f_2.a(path);
    if (error != null) {
      r6.a_2.a.a(error);
      path = null;
    }

    return path;
  }

  public DocumentPathQuery(ImageRepository imageRepository, Uri uri, x4.d_2<? super DocumentPathQuery> continuation) {
    super(2, (x4.d_2) continuation);
    this.repository = imageRepository;
    this.uri = uri;
  }

  @Override
  public final x4.d_2<u4.k_2> create(Object value, x4.d_2<?> continuation) {
    DocumentPathQuery documentPathQuery = new DocumentPathQuery(repository, uri, (x4.d_2) continuation);
    documentPathQuery.scope = value;
    return (x4.d_2<u4.k_2>) (x4.d_2) documentPathQuery;
  }
}
