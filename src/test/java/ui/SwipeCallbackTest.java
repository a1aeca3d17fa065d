/*
 * Tests SwipeCallback on a three-item list from SpacingDecorationTest. Moves reach the listener
 * only while the enabled supplier returns true. onChildDraw clamps each axis of the drag offset so
 * the item stays inside the list, raises it above its neighbours, and saves its old elevation.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.none.tom.exiferaser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeCallbackTest {
    private final List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private final RecyclerView list = SpacingDecorationTest.list(3, null, holders);
    private final List<String> moves = new ArrayList<>();
    private boolean enabled = true;
    /**
     * The listener records moves as "from>to" positions; the supplier reads enabled, so tests can
     * switch dragging off.
     */
    private final SwipeCallback callback = new SwipeCallback((s, t) -> moves.add(s + ">" + t), () -> enabled);

    @Test
    public void aMoveReachesTheListenerOnlyWhileDraggingIsEnabled() {
        // Moving from 0 to 2 is reported and returns true; once disabled, the move returns false
        // and is not recorded.
        assertTrue(callback.onMove(list, holders.get(0), holders.get(2)));
        enabled = false;
        assertFalse(callback.onMove(list, holders.get(2), holders.get(1)));
        assertEquals(List.of("0>2"), moves);
    }

    @Test
    public void anAxisThatWouldLeaveTheListKeepsItsOffsetAndTheItemIsLiftedOnce() {
        View item = holders.get(1).itemView;
        // Another item at elevation 4 lets the test see the dragged item raised above it.
        holders.get(2).itemView.setElevation(4f);

        // Left 0 - 15 is outside the list; top 50 + 20 is inside.
        callback.onChildDraw(new Canvas(), list, holders.get(1), -15f, 20f, 2, true);
        // The X offset stays 0 because it would move the left edge to -15; the Y offset of 20
        // applies, since top 70 is inside the list.
        assertEquals(0f, item.getTranslationX(), 0f);
        assertEquals(20f, item.getTranslationY(), 0f);
        // The dragged item goes to 5, above the neighbour's 4; its old elevation 0 is saved in the
        // tag.
        assertEquals(5f, item.getElevation(), 0f);
        assertEquals(0f, item.getTag(R.id.item_touch_helper_previous_elevation));

        // The bottom would pass the list's 300; the first elevation stays saved.
        callback.onChildDraw(new Canvas(), list, holders.get(1), 0f, 300f, 2, true);
        // The item spans 50 to 100, so a Y offset of 300 would put its bottom at 400; Y keeps the
        // earlier 20.
        assertEquals(20f, item.getTranslationY(), 0f);
        // The second draw leaves the saved elevation alone, so the item is lifted only once.
        assertEquals(0f, item.getTag(R.id.item_touch_helper_previous_elevation));
    }
}
