/*
 * Tests SpacingDecoration's insets on a real RecyclerView laid out in Robolectric; the list
 * builder is shared with SwipeCallbackTest.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpacingDecorationTest {

    /** A list of count items, each 50 pixels high, laid out 100 by 300 pixels; holders gets theirs. */
    static RecyclerView list(int count, RecyclerView.ItemDecoration decoration, List<RecyclerView.ViewHolder> holders) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // The decoration is optional; SwipeCallbackTest passes null.
        if (decoration != null) list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each item fills the width and is exactly 50 pixels high.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
                };
                // Holders are recorded as created, so callers can address items by position.
                holders.add(holder);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Measuring and laying out by hand creates the children without attaching a window; 300
        // pixels fit six 50-pixel items without spacing.
        list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        return list;
    }

    @Test
    public void everyItemIsInsetByTheWholeSpacingOnEachSide() {
        // A spacing of 7.8 gives 7-pixel insets, truncated rather than rounded to 8.
        RecyclerView list = list(2, new SpacingDecoration(7.8f), new ArrayList<>());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals(7, first.getLeft());
        assertEquals(7, first.getTop());
        // The right inset is also 7: 100 - 7 = 93.
        assertEquals(100 - 7, first.getRight());
        // Neighbours are two spacings apart.
        assertEquals(first.getBottom() + 14, second.getTop());
    }
}
