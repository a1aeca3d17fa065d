package image.data;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.FileProvider;

import f5.p_2;

import java.io.File;

import p5.c0_2;

/**
 * Builds a FileProvider URI for fileName + extension inside the app's external Pictures directory.
 * It only builds the path and never creates the file.
 */
@z4.e_2(c = "com.none.sample.exiferaser.selection.data.ImageRepository$getExternalPicturesFileProviderUriOrNull$2", f = "ImageRepository.kt", l = {}, m = "invokeSuspend")
public final class FileProviderUriQuery extends z4.h_2 implements p_2 {
  public Object scope;
  public final String authority;
  public final String extension;
  public final String fileName;
  public final ImageRepository repository;

  @Override
  public Object invoke(Object value, Object value2) {
    c0_2 coroutineScope = (c0_2) value;
    x4.d_2<? super FileProviderUriQuery> continuation = (x4.d_2) value2;

    FileProviderUriQuery query = new FileProviderUriQuery(repository, authority, fileName, extension, continuation);
    query.scope = coroutineScope;
    return query.invokeSuspend(u4.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    s4.e_2.M(value);
    c0_2 coroutineScope = (c0_2) this.scope;

    Object uri;
    try {
      Context context = repository.context;
      String fileName = this.fileName;
      String extension = this.extension;
      // If this is null, new File uses the name alone, without a parent directory.
      File picturesDir = repository.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      // The name and extension are joined directly: "photo" + ".jpg" gives "photo.jpg", so the
      // extension must carry its own dot.
      uri = FileProvider.a(context, authority)
        .b(new File(picturesDir, fileName + extension));
    } catch (Throwable th) {
      uri = s4.e_2.i(th);
    }

    // A failure to build the URI is reported, and null is returned.
    Throwable error = u4.f_2.a(uri);
    if (error != null) {
      r6.a_2.a.a(error);
      uri = null;
    }

    return uri;
  }

  public FileProviderUriQuery(ImageRepository imageRepository, String str, String str2, String str3, x4.d_2<? super FileProviderUriQuery> continuation) {
    super(2, (x4.d_2) continuation);
    this.repository = imageRepository;
    this.authority = str;
    this.fileName = str2;
    this.extension = str3;
  }

  @Override
  public final x4.d_2<u4.k_2> create(Object value, x4.d_2<?> continuation) {
    FileProviderUriQuery query = new FileProviderUriQuery(repository, authority, fileName, extension, (x4.d_2) continuation);
    query.scope = value;
    return (x4.d_2<u4.k_2>) (x4.d_2) query;
  }
}
