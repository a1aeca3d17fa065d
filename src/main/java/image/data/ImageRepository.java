package image.data;

import android.content.Context;
import android.net.Uri;

import com.none.tom.exiferaser.R;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageRepository {
  public final Context context;
  public final CoroutineDispatcher dispatcher;

  /**
   * Every holder starts as Uri.EMPTY or "" and is handed to ExportPicturesQuery, so it always
   * receives non-null starting values.
   */
  public static final Object exportPictures(ImageRepository imageRepository, Uri imageUri, Uri newUri, String newString, boolean z, Continuation continuation) {
    Objects.requireNonNull(imageRepository);
    
    ObjectRef<Uri> uriRef = new ObjectRef<>();
    Uri uri = Uri.EMPTY;
    uriRef.element = uri;
    ObjectRef<Uri> uriRef2 = new ObjectRef<>();
    uriRef2.element = uri;
    
    ObjectRef<String> objectRef5 = new ObjectRef<>();
    objectRef5.element = "";
    ObjectRef<String> objectRef6 = new ObjectRef<>();
    objectRef6.element = "";
    ObjectRef<String> objectRef7 = new ObjectRef<>();
    objectRef7.element = "";

    BooleanRef queryRef = new BooleanRef();
    BooleanRef queryRef2 = new BooleanRef();
    BooleanRef queryRef3 = new BooleanRef();
    BooleanRef queryRef4 = new BooleanRef();
    BooleanRef queryRef5 = new BooleanRef();
    BooleanRef queryRef6 = new BooleanRef();
    BooleanRef queryRef7 = new BooleanRef();

    return BuildersKt.withContext(
      imageRepository.dispatcher,
      new ExportPicturesQuery(objectRef5, objectRef7, objectRef6, queryRef, queryRef2, uriRef2, uriRef, queryRef4, queryRef3, queryRef5, queryRef6, queryRef7, imageUri, imageRepository, newString, newUri, z, null),
      continuation
    );
  }

  /**
   * Bits in i select defaults: bit 1 takes the authority from the file_provider_package string,
   * and bit 4 sets the extension to ".jpg". No bit covers str, so it is always used as given.
   * Example: i = 5 applies both defaults.
   */
  public static Object getExternalPicturesFileProviderUriOrNull(ImageRepository imageRepository, String authority, String str, String str2, Continuation continuation, int i) {
    if ((i & 1) != 0) {
      authority = imageRepository.context.getString(R.string.file_provider_package);
    }

    String jpgExtension = (i & 4) != 0 ? ".jpg" : str2;
    return BuildersKt.withContext(imageRepository.dispatcher, new FileProviderUriQuery(imageRepository, authority, str, jpgExtension, null), continuation);
  }

  public ImageRepository(Context context, CoroutineDispatcher coroutineDispatcher) {
    this.context = context;
    this.dispatcher = coroutineDispatcher;
  }
}
