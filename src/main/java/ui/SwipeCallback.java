/*
 * Drag-to-reorder callback for ItemTouchHelper: a drag is accepted only while dragEnabled returns
 * true, and each accepted move is reported to the MoveListener by adapter position. While an item
 * is dragged, onChildDraw() keeps it inside the list and raises it above its siblings.
 */
package ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.none.tom.exiferaser.R;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final MoveListener moveListener;
    public final kotlin.jvm.functions.Function0<Boolean> dragEnabled;

    public SwipeCallback(MoveListener moveListener, kotlin.jvm.functions.Function0<Boolean> dragEnabled) {
        // Drag flags are 51 and swipe flags are 0, so no swipe direction is enabled.
        super(51, 0);
        this.moveListener = moveListener;
        this.dragEnabled = dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!dragEnabled.invoke()) {
            return false;
        } else {
            moveListener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            // Returning true tells ItemTouchHelper that the move took place.
            return true;
        }
    }

    // Swiping is not used.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float top = (float) viewHolder.itemView.getTop() + dY;
        float bottom = top + (float) viewHolder.itemView.getHeight();
        float left = (float) viewHolder.itemView.getLeft() + dX;
        float right = left + (float) viewHolder.itemView.getWidth();

        // Keep the dragged item inside the list bounds.
        if (left < 0.0f) dX = 0.0f;
        // Example: an item with left 10 dragged by dX -15 would sit at -5, so dX becomes 0.
        if (right > (float) recyclerView.getWidth()) dX = 0.0f;
        if (top < 0.0f) dY = 0.0f;
        if (bottom > (float) recyclerView.getHeight()) dY = 0.0f;

        View view = viewHolder.itemView;

        // The previous-elevation tag is only set here, so the lift runs only while that tag is
        // unset.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            float elevation = ViewCompat.ElevationCompat.getElevation(view);
            int childCount = recyclerView.getChildCount();
            // Starting at 0 means negative sibling elevations are ignored, so the lifted item gets
            // an elevation of at least 1.
            float highestCard = 0.0f;
            if (childCount > 0) {
                int i = 0;
                do {
                    int j = i + 1;
                    View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        float currentElevation = ViewCompat.ElevationCompat.getElevation(child);
                        if (currentElevation > highestCard) highestCard = currentElevation;
                    }
                    i = j;
                } while (i < childCount);
            }

            // Lift the dragged item above all other items.
            ViewCompat.ElevationCompat.setElevation(view, highestCard + 1.0f);
            // The tag stores the elevation from before the lift.
            view.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(elevation));
        }

        // An axis whose offset was zeroed keeps its last translation rather than snapping back, so
        // the item stops at the edge.
        if (dX != 0.0f) view.setTranslationX(dX);
        if (dY != 0.0f) view.setTranslationY(dY);
    }

    public interface MoveListener {

        /**
         * Receives the source and target adapter positions of one move.
         */
        void onItemMoved(int source, int target);

    }

}
