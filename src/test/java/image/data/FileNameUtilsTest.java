package image.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileNameUtilsTest {

    @Test
    public void onlyNamesThatNeedNoSanitizingAreSafe() {
        assertTrue(FileNameUtils.isSafeFileName("photo_clean.jpg"));
        assertTrue(FileNameUtils.isSafeFileName("a".repeat(255)));
        assertFalse(FileNameUtils.isSafeFileName(null));
        assertFalse(FileNameUtils.isSafeFileName(""));
        assertFalse(FileNameUtils.isSafeFileName(".."));
        assertFalse(FileNameUtils.isSafeFileName("dir/photo.jpg"));
        assertFalse(FileNameUtils.isSafeFileName("a\u0000b"));
        assertFalse(FileNameUtils.isSafeFileName("a".repeat(256)));
        // 128 two-byte characters are 256 bytes.
        assertFalse(FileNameUtils.isSafeFileName("\u00e9".repeat(128)));
    }
}
