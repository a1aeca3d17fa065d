/*
 * Tests ImageRepository's export against Robolectric's external storage. Source images are written
 * as files under the storage root and addressed as ExternalStorageProvider document URIs, and
 * exportPictures copies them into the "Saved" tree. Before each test, registerStorage registers
 * the provider and creates the target directory. Helpers hand-build JPEG, PNG and WebP bytes with
 * extra metadata segments or chunks spliced in. Each test runs the suspending export
 * synchronously, then checks the returned ImageSummary and the copy's bytes read back through the
 * content resolver.
 */
package image.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets Bitmap.compress and BitmapFactory produce and decode real encoded
 * bytes, which the byte-level splicing and metadata checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRepositoryTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The unconfined dispatcher starts the repository's dispatched work in the calling thread,
   * inside the runBlocking call made by export.
   */
  private final ImageRepository repository = new ImageRepository(context, Dispatchers.getUnconfined());
  private final File storage = Environment.getExternalStorageDirectory();
  /**
   * The document id "primary:Saved" names the Saved folder under the storage root, which
   * registerStorage creates; exported copies land there, such as Saved/tagged_clean.jpg.
   */
  private final Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Saved");

  @Before
  public void registerStorage() {
    // Without this provider the content resolver cannot open any URI of its authority, so both
    // reading the sources and writing the copies would fail.
    Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.info());
    new File(storage, "Saved").mkdirs();
  }

  /**
   * Writes the bytes as a file at the storage root and returns the "primary:" document id URI that
   * the provider maps back to that file.
   */
  private Uri image(String name, byte[] bytes) throws Exception {
    Files.write(new File(storage, name).toPath(), bytes);
    return DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + name);
  }

  /**
   * Encodes a solid red 40 by 30 bitmap at quality 90; the tests later check 40 and 30 on the
   * decoded copies.
   */
  private static byte[] compress(Bitmap.CompressFormat format) {
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(format, 90, out);
    return out.toByteArray();
  }

  /** A JPEG with EXIF (make and orientation), XMP and ICC profile segments. */
  private byte[] jpegWithMetadata() throws Exception {
    // ExifInterface.saveAttributes needs a file path, so the JPEG goes through a temporary
    // tagged.jpg; a test then calling image("tagged.jpg", ...) overwrites it with the final bytes.
    File file = new File(storage, "tagged.jpg");
    Files.write(file.toPath(), compress(Bitmap.CompressFormat.JPEG));
    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
    exif.setAttribute(ExifInterface.TAG_MAKE, "Acme");
    // 6 is the orientation value the preserveOrientation test expects to survive, while the make
    // must not.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
    exif.saveAttributes();
    byte[] jpeg = Files.readAllBytes(file.toPath());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The first two bytes are the JPEG start marker; the XMP (APP1) and ICC (APP2) segments go
    // right after it, ahead of the EXIF segment ExifInterface wrote.
    out.write(jpeg, 0, 2);
    out.write(segment(0xe1, "http://ns.adobe.com/xap/1.0/\0<x:xmpmeta/>"));
    out.write(segment(0xe2, "ICC_PROFILE\0\1\1profile"));
    out.write(jpeg, 2, jpeg.length - 2);
    return out.toByteArray();
  }

  /**
   * Builds a JPEG marker segment: 0xFF, the marker, a two-byte big-endian length that counts
   * itself plus the data, then the data. For example, 10 data chars give length 12, written as
   * bytes 0 and 12. Latin-1 turns each char below 256 into one byte.
   */
  private static byte[] segment(int marker, String data) {
    int length = data.length() + 2;
    return ("\u00ff" + (char) marker + (char) (length >> 8) + (char) length + data).getBytes(StandardCharsets.ISO_8859_1);
  }

  /**
   * PNG chunk layout: a 4-byte big-endian data length (ByteBuffer's default order), the type, the
   * data, then a CRC-32 computed over type and data only.
   */
  private static String pngChunk(String type, String data) {
    CRC32 crc = new CRC32();
    crc.update((type + data).getBytes(StandardCharsets.ISO_8859_1));
    return latin1(ByteBuffer.allocate(4).putInt(data.length()).array()) + type + data
        + latin1(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }

  /**
   * RIFF chunk layout: a four-char type, the data length as 4 little-endian bytes, then the data.
   */
  private static String riffChunk(String type, String data) {
    return type + latin1(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length()).array()) + data;
  }

  /**
   * runBlocking drives the suspending export from Java. With suffix "_clean", tagged.jpg is saved
   * as tagged_clean.jpg.
   */
  private ImageSummary export(Uri uri, boolean preserveOrientation) throws Exception {
    return (ImageSummary) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> ImageRepository.exportPictures(repository, uri, tree, "_clean", preserveOrientation, continuation));
  }

  /**
   * Reads the whole document through the content resolver; try-with-resources closes the stream.
   */
  private byte[] read(Uri uri) throws Exception {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return ByteStreamsKt.readBytes(in);
    }
  }

  /**
   * Latin-1 maps each byte to one char from 0 to 255, so string indexes equal byte offsets, which
   * the splicing and regex scans rely on.
   */
  private static String latin1(byte[] bytes) {
    return new String(bytes, StandardCharsets.ISO_8859_1);
  }

  @Test
  public void exportSavesCopiesWithoutMetadata() throws Exception {
    // Both are exported without keeping orientation: one plain encoder output, one with EXIF, XMP
    // and ICC added.
    ImageSummary plain = export(image("plain.jpg", compress(Bitmap.CompressFormat.JPEG)), false);
    ImageSummary tagged = export(image("tagged.jpg", jpegWithMetadata()), false);

    assertTrue(plain.getSaved());
    // Bitmap.compress writes an sRGB ICC profile, no EXIF or XMP.
    assertFalse(plain.getContainsExif() || plain.getContainsXmp());
    // The summary reports every kind of metadata the source held; the scan below shows none of it
    // reaches the copy.
    assertTrue(tagged.getSaved() && tagged.getContainsExif() && tagged.getContainsXmp() && tagged.getContainsIccProfile());
    assertEquals("Acme", tagged.getMake());
    assertEquals("tagged.jpg", tagged.getName());
    assertTrue(new File(storage, "Saved/tagged_clean.jpg").exists());
    byte[] copy = read(tagged.getUri());
    Bitmap pixels = BitmapFactory.decodeByteArray(copy, 0, copy.length);
    assertEquals(40, pixels.getWidth());
    assertEquals(30, pixels.getHeight());
    // (?s) lets .* cross the newline bytes of binary data. Any marker string or the make value in
    // the copy means metadata survived.
    assertFalse(latin1(copy).matches("(?s).*(Exif|ns\\.adobe\\.com|ICC_PROFILE|Acme).*"));
  }

  @Test
  public void preserveOrientationKeepsOnlyTheOrientation() throws Exception {
    ImageSummary tagged = export(image("tagged.jpg", jpegWithMetadata()), true);

    // Reading the copy back shows orientation 6 kept and the make dropped.
    ExifInterface exif = new ExifInterface(new java.io.ByteArrayInputStream(read(tagged.getUri())));
    assertEquals(6, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    assertNull(exif.getAttribute(ExifInterface.TAG_MAKE));
  }

  @Test
  public void pngAndWebpLoseTheirMetadataChunks() throws Exception {
    // Offset 33 is the 8-byte PNG signature plus the 25-byte IHDR chunk (4 length, 4 type, 13
    // data, 4 CRC), so the new chunks go right after IHDR.
    String png = latin1(compress(Bitmap.CompressFormat.PNG));
    png = png.substring(0, 33) + pngChunk("tEXt", "Comment\0hi") + pngChunk("eXIf", "MM\0*\0\0\0\10\0\0\0\0\0\0")
        + pngChunk("iTXt", "XML:com.adobe.xmp\0\0\0\0\0<x/>") + png.substring(33);
    // Bitmap.compress writes VP8X (flags: ICC) and ICCP chunks first.
    String webp = latin1(compress(Bitmap.CompressFormat.WEBP)).substring(12);
    // After the 12-byte RIFF header is dropped, the string starts with the VP8X chunk; index 8 is
    // its flags byte. Octal 54 (0x2C) keeps the ICC flag and adds the EXIF and XMP flags. The EXIF
    // and XMP chunks are appended at the end.
    webp = webp.substring(0, 8) + "\54" + webp.substring(9)
        + riffChunk("EXIF", "MM\0*\0\0\0\10\0\0\0\0\0\0") + riffChunk("XMP ", "<x/>");
    // Rewraps the chunks in a RIFF header whose size covers "WEBP" plus all chunks.
    webp = riffChunk("RIFF", "WEBP" + webp);

    ImageSummary pngSummary = export(image("a.png", png.getBytes(StandardCharsets.ISO_8859_1)), false);
    ImageSummary webpSummary = export(image("a.webp", webp.getBytes(StandardCharsets.ISO_8859_1)), false);

    // The PNG reports a comment from its tEXt chunk; the WebP reports the ICC profile from the
    // encoder's ICCP chunk.
    assertTrue(pngSummary.getSaved() && pngSummary.getContainsExif() && pngSummary.getContainsXmp() && pngSummary.getContainsComment());
    assertTrue(webpSummary.getSaved() && webpSummary.getContainsExif() && webpSummary.getContainsXmp() && webpSummary.getContainsIccProfile());
    for (ImageSummary summary : new ImageSummary[] {pngSummary, webpSummary}) {
      byte[] copy = read(summary.getUri());
      assertEquals(40, BitmapFactory.decodeByteArray(copy, 0, copy.length).getWidth());
      assertFalse(latin1(copy).matches("(?s).*(eXIf|tEXt|iTXt|EXIF|XMP |ICCP).*"));
    }
    byte[] copy = read(webpSummary.getUri());
    // Byte 20 is the VP8X flags byte (12-byte RIFF header plus 8-byte chunk header); 0 means every
    // metadata flag was cleared.
    assertEquals(0, copy[20]);
    // The RIFF size at offset 4 must equal the file length minus its 8-byte tag and size field, so
    // removing chunks must rewrite it.
    assertEquals(copy.length - 8, ByteBuffer.wrap(copy, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
  }

  @Test
  public void unsupportedTypeAndUnreadableImageAreReportedNotSaved() throws Exception {
    // The GIF is only a header, and broken.jpg is a start marker followed by a zero byte, so
    // neither can be decoded.
    ImageSummary gif = export(image("anim.gif", "GIF89a".getBytes(StandardCharsets.ISO_8859_1)), false);
    ImageSummary broken = export(image("broken.jpg", new byte[] {(byte) 0xff, (byte) 0xd8, 0}), false);

    // An unsupported type reports an empty URI. The Saved folder stays empty, so neither failure
    // leaves a file behind.
    assertFalse(gif.getSaved() || broken.getSaved());
    assertEquals(Uri.EMPTY, gif.getUri());
    assertArrayEquals(new String[0], new File(storage, "Saved").list());
  }
}
