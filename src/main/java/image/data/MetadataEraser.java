package image.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Removes the metadata segments and chunks of JPEG, PNG and WebP images and keeps their image
 * data; tells which kinds of metadata the image held.
 */
final class MetadataEraser {
  static final int EXIF = 1, XMP = 2, ICC = 4, PHOTOSHOP = 8, COMMENT = 16, OTHER = 32;

  /** The kinds of metadata (the flags above) that the last erased image held. */
  int found;

  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private byte[] in;

  /**
   * The image without metadata, or null for a type other than JPEG, PNG and WebP. A non-zero
   * orientation is written back as the only EXIF tag where the EXIF data was. Throws on bytes that
   * do not hold an image of the type.
   */
  byte[] erase(byte[] image, String mimeType, int orientation) throws IOException {
    in = image;
    found = 0;
    out.reset();
    switch (mimeType) {
      case "image/jpeg": return jpeg(orientation);
      case "image/png": return png(orientation);
      case "image/webp": return webp(orientation);
      default: return null;
    }
  }

  private byte[] jpeg(int orientation) throws IOException {
    check(is(0, "\u00ff\u00d8"));
    out.write(in, 0, 2);
    for (int i = 2; ; ) {
      check(in[i] == (byte) 0xff);
      int marker = in[i + 1] & 0xff;
      if (marker == 0xff) {
        i++;
      } else if (marker == 0xda || marker == 0xd9) {
        // Start of scan: the image data up to the end.
        out.write(in, i, in.length - i);
        return out.toByteArray();
      } else {
        int end = i + 2 + u16(i + 2);
        int kind = marker == 0xe0 ? (is(i + 4, "JFIF\0") ? 0 : OTHER)
            : marker == 0xe1 ? (is(i + 4, "Exif\0") ? EXIF : is(i + 4, "http://ns.adobe.com/") ? XMP : OTHER)
            : marker == 0xe2 ? (is(i + 4, "ICC_PROFILE\0") ? ICC : OTHER)
            : marker == 0xed ? (is(i + 4, "Photoshop 3.0\0") ? PHOTOSHOP : OTHER)
            // Adobe's APP14 tells decoders the colour transform, which rendering needs.
            : marker == 0xee ? (is(i + 4, "Adobe") ? 0 : OTHER)
            : marker > 0xe0 && marker <= 0xef ? OTHER
            : marker == 0xfe ? COMMENT : 0;
        if (kind == 0) {
          out.write(in, i, end - i);
        } else if (kind == EXIF && orientation != 0) {
          byte[] tiff = tiff(orientation);
          out.write(new byte[] {(byte) 0xff, (byte) 0xe1, 0, (byte) (tiff.length + 8)});
          out.write("Exif\0\0".getBytes(StandardCharsets.ISO_8859_1));
          out.write(tiff);
        }
        found |= kind;
        i = end;
      }
    }
  }

  private byte[] png(int orientation) throws IOException {
    check(is(0, "\u0089PNG\r\n\u001a\n"));
    out.write(in, 0, 8);
    for (int i = 8, end; i < in.length; i = end) {
      String type = new String(in, i + 4, 4, StandardCharsets.ISO_8859_1);
      end = i + 12 + (u16(i) << 16 | u16(i + 2));
      int kind = Character.isUpperCase(type.charAt(0))
          || "tRNS gAMA cHRM sRGB acTL fcTL fdAT".contains(type) ? 0
          : type.equals("eXIf") ? EXIF
          : type.equals("iCCP") ? ICC
          : type.equals("iTXt") && is(i + 8, "XML:com.adobe.xmp\0") ? XMP
          : "tEXt zTXt iTXt".contains(type) ? COMMENT : OTHER;
      if (kind == 0) {
        out.write(in, i, end - i);
      } else if (kind == EXIF && orientation != 0) {
        byte[] chunk = ("\0\0\0\32eXIf" + new String(tiff(orientation), StandardCharsets.ISO_8859_1))
            .getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(chunk, 4, chunk.length - 4);
        out.write(chunk);
        out.write(be32((int) crc.getValue()));
      }
      found |= kind;
    }
    return out.toByteArray();
  }

  private byte[] webp(int orientation) throws IOException {
    check(is(0, "RIFF") && is(8, "WEBP"));
    out.write(in, 0, 12);
    int flags = -1;
    for (int i = 12, end; i < in.length; i = end) {
      String type = new String(in, i, 4, StandardCharsets.ISO_8859_1);
      int size = (in[i + 4] & 0xff) | (in[i + 5] & 0xff) << 8 | (in[i + 6] & 0xff) << 16 | in[i + 7] << 24;
      end = Math.min(in.length, i + 8 + size + (size & 1));
      int kind = "VP8 VP8L VP8X ALPH ANIM ANMF".contains(type) ? 0
          : type.equals("EXIF") ? EXIF : type.equals("XMP ") ? XMP : type.equals("ICCP") ? ICC : OTHER;
      if (type.equals("VP8X")) {
        flags = out.size() + 8;
      }
      if (kind == 0) {
        out.write(in, i, end - i);
      } else if (kind == EXIF && orientation != 0) {
        out.write("EXIF\32\0\0\0".getBytes(StandardCharsets.ISO_8859_1));
        out.write(tiff(orientation));
      }
      found |= kind;
    }
    byte[] webp = out.toByteArray();
    int riffSize = webp.length - 8;
    webp[4] = (byte) riffSize;
    webp[5] = (byte) (riffSize >> 8);
    webp[6] = (byte) (riffSize >> 16);
    webp[7] = (byte) (riffSize >> 24);
    if (flags >= 0) {
      // VP8X flags: ICC 0x20, EXIF 0x08, XMP 0x04.
      webp[flags] &= ~0x2c;
      webp[flags] |= (found & EXIF) != 0 && orientation != 0 ? 0x08 : 0;
    }
    return webp;
  }

  /** Big-endian TIFF data of one IFD holding only the orientation tag (0x0112, SHORT). */
  private static byte[] tiff(int orientation) {
    byte[] tiff = {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0};
    tiff[19] = (byte) orientation;
    return tiff;
  }

  private boolean is(int offset, String prefix) {
    byte[] bytes = prefix.getBytes(StandardCharsets.ISO_8859_1);
    return offset + bytes.length <= in.length
        && Arrays.equals(Arrays.copyOfRange(in, offset, offset + bytes.length), bytes);
  }

  private int u16(int offset) {
    return (in[offset] & 0xff) << 8 | (in[offset + 1] & 0xff);
  }

  private static byte[] be32(int value) {
    return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
  }

  private static void check(boolean wellFormed) throws IOException {
    if (!wellFormed) {
      throw new IOException("Not an image of its type");
    }
  }
}
