/*
 * Item decoration that insets every RecyclerView item by the same spacing on all four sides.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final float spacing;

    public SpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        // The cast truncates toward zero, so a spacing of 8.9 gives 8 on each side.
        int space = (int) this.spacing;
        outRect.set(space, space, space, space);
    }
}
