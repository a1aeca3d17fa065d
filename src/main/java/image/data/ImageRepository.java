package image.data;

import android.content.Context;
import android.net.Uri;

import com.none.tom.exiferaser.R;

import di.AppComponent;

import g5.q_2;
import g5.t_2;

import java.util.Objects;

import p5.a0_2;

public final class ImageRepository {
  public final Context context;
  public final a0_2 dispatcher;

  /**
   * Every holder starts as Uri.EMPTY or "" and is handed to ExportPicturesQuery, so it always
   * receives non-null starting values.
   */
  public static final Object exportPictures(ImageRepository imageRepository, AppComponent appComponent, Uri newUri, String newString, boolean z, x4.d_2 continuation) {
    Objects.requireNonNull(imageRepository);
    
    t_2<Uri> uriRef = new t_2<>();
    Uri uri = Uri.EMPTY;
    uriRef.e = uri;
    t_2<Uri> uriRef2 = new t_2<>();
    uriRef2.e = uri;
    
    t_2<String> objectRef5 = new t_2<>();
    objectRef5.e = "";
    t_2<String> objectRef6 = new t_2<>();
    objectRef6.e = "";
    t_2<String> objectRef7 = new t_2<>();
    objectRef7.e = "";

    q_2 queryRef = new q_2();
    q_2 queryRef2 = new q_2();
    q_2 queryRef3 = new q_2();
    q_2 queryRef4 = new q_2();
    q_2 queryRef5 = new q_2();
    q_2 queryRef6 = new q_2();
    q_2 queryRef7 = new q_2();

    return s4.e_2.P(
      imageRepository.dispatcher,
      new ExportPicturesQuery(objectRef5, objectRef7, objectRef6, queryRef, queryRef2, uriRef2, uriRef, queryRef4, queryRef3, queryRef5, queryRef6, queryRef7, appComponent, imageRepository, newString, newUri, z, null),
      continuation
    );
  }

  /**
   * Bits in i select defaults: bit 1 takes the authority from the file_provider_package string,
   * and bit 4 sets the extension to ".jpg". No bit covers str, so it is always used as given.
   * Example: i = 5 applies both defaults.
   */
  public static Object getExternalPicturesFileProviderUriOrNull(ImageRepository imageRepository, String authority, String str, String str2, x4.d_2 continuation, int i) {
    if ((i & 1) != 0) {
      authority = imageRepository.context.getString(R.string.file_provider_package);
    }

    String jpgExtension = (i & 4) != 0 ? ".jpg" : str2;
    return s4.e_2.P(imageRepository.dispatcher, new FileProviderUriQuery(imageRepository, authority, str, jpgExtension, null), continuation);
  }

  public ImageRepository(Context context, a0_2 coroutineDispatcher) {
    this.context = context;
    this.dispatcher = coroutineDispatcher;
  }
}
