package app.di;

/** The image types whose metadata the app removes. */
public final class MimeTypes {
  public static final String[] SUPPORTED = {"image/jpeg", "image/png", "image/webp"};
}
