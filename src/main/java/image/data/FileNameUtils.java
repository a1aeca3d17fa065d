package image.data;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileNameUtils {

  // True when the name is already what sanitizing (replacing '\0' and '/', shortening to 255 bytes) would produce
  public static final boolean isSafeFileName(String fileName) {
    if (fileName == null) {
      return false;
    }

    String safeName;
    if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
      safeName = "(invalid)";
    } else {
      StringBuilder builder = new StringBuilder(fileName.length());
      for (char c : fileName.toCharArray()) {
        boolean isSafe = c != '\u0000' && c != '/';
        builder.append(isSafe ? c : '_');
      }

      String str = builder.toString();
      
      Charset charset = StandardCharsets.UTF_8;
      byte[] bytes = str.getBytes(charset);
      
      if (bytes.length > 255) {
        while (bytes.length > 252) {
          builder.deleteCharAt(builder.length() / 2);

          String str2 = builder.toString();
          Charset charset2 = StandardCharsets.UTF_8;
          bytes = str2.getBytes(charset2);
        }
        builder.insert(builder.length() / 2, "...");
      }

      safeName = builder.toString();
    }

    return fileName.equals(safeName);
  }
}
