/*
 * Tests ContentReceiver: it passes the URI items of a received clip to a callback and returns what
 * is left for other handlers, or null when nothing remains. The callback records each list it
 * gets, so tests can check how many calls, their order and duplicates.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.net.Uri;

import androidx.core.view.ContentInfoCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentReceiverTest {
    private final Uri a = Uri.parse("content://images/1");
    private final Uri b = Uri.parse("content://images/2");
    private final List<List<? extends Uri>> received = new ArrayList<>();
    /**
     * The callback is a Kotlin function type called from Java, so it returns Unit.INSTANCE.
     */
    private final ContentReceiver receiver = new ContentReceiver(uris -> {
        received.add(uris);
        return Unit.INSTANCE;
    });

    /**
     * Builds a clip with image and text MIME types, the first item in the constructor and the rest
     * added after; at least one item is needed.
     */
    private static ContentInfoCompat payload(ClipData.Item... items) {
        ClipData clip = new ClipData("drop", new String[] {"image/*", "text/plain"}, items[0]);
        for (int i = 1; i < items.length; i++) {
            clip.addItem(items[i]);
        }
        return new ContentInfoCompat(clip, 1, 0);
    }

    @Test
    public void urisGoToTheCallbackAndTheRestPassesOn() {
        // Items a, text, b, a: the callback gets [a, b] once, with the repeated a dropped and
        // order kept; only the text item is left.
        ContentInfoCompat rest = receiver.onReceiveContent(null, payload(new ClipData.Item(a), new ClipData.Item("text"),
                new ClipData.Item(b), new ClipData.Item(a)));
        assertEquals(Arrays.asList(Arrays.asList(a, b)), received);
        assertEquals(1, rest.getClip().getItemCount());
        assertEquals("text", rest.getClip().getItemAt(0).getText());
    }

    @Test
    public void onlyUrisAreAllConsumed() {
        // With only URIs, everything is consumed and null is returned.
        assertNull(receiver.onReceiveContent(null, payload(new ClipData.Item(a), new ClipData.Item(b))));
        assertEquals(Arrays.asList(Arrays.asList(a, b)), received);
    }

    @Test
    public void aSingleTextItemPassesWhole() {
        ContentInfoCompat payload = payload(new ClipData.Item("text"));
        // With no URIs, the very same payload comes back and the callback is not called.
        assertSame(payload, receiver.onReceiveContent(null, payload));
        assertTrue(received.isEmpty());
    }
}
