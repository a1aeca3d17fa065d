/*
 * Drags items only and never swipes: unlike AndroidX, the swipe directions are ignored and
 * onSwiped is never called, and a drag begins at the first move after the long-press timeout
 * rather than at the long press itself.
 */
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.none.tom.exiferaser.R;

/**
 * Stand-in for AndroidX RecyclerView's ItemTouchHelper: after a long press an item follows the
 * finger, its callback draws it and is asked to move it over the item under its centre; on release the callback clears it.
 */
public class ItemTouchHelper {
    private final SimpleCallback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder selected;
    private boolean dragging;
    private float downX, downY, lastX, lastY;
    private int startLeft, startTop;

    public ItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.touchHelper = this;
    }

    boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = recyclerView.holderUnder(event.getX(), event.getY(), null);
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selected == null || selected.itemView.getParent() != recyclerView) return false;
                if (!dragging) {
                    long pressed = event.getEventTime() - event.getDownTime();
                    if (callback.dragDirs == 0 || pressed < ViewConfiguration.getLongPressTimeout()) {
                        return false;
                    }
                    dragging = true;
                    startLeft = selected.itemView.getLeft();
                    startTop = selected.itemView.getTop();
                }
                lastX = event.getX();
                lastY = event.getY();
                View view = selected.itemView;
                RecyclerView.ViewHolder target = recyclerView.holderUnder(
                        view.getLeft() + dX() + view.getWidth() / 2f,
                        view.getTop() + dY() + view.getHeight() / 2f, selected);
                if (target != null) callback.onMove(recyclerView, selected, target);
                recyclerView.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                if (dragging) callback.clearView(recyclerView, selected);
                selected = null;
                dragging = false;
                recyclerView.invalidate();
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** The dragged item's offset from where it is laid out now. */
    private float dX() {
        return lastX - downX + startLeft - selected.itemView.getLeft();
    }

    private float dY() {
        return lastY - downY + startTop - selected.itemView.getTop();
    }

    void draw(Canvas canvas) {
        if (dragging) callback.onChildDraw(canvas, recyclerView, selected, dX(), dY(), 2, true);
    }

    /**
     * Built with its drag and swipe directions.
     */
    public abstract static class SimpleCallback {
        final int dragDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /**
         * Only translates the view here; AndroidX's default also raises its elevation while
         * dragging and saves the old one in the tag that clearView reads back.
         */
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        /** Puts a dropped item back: no offset, and the elevation saved when its drag began. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder.itemView;
            Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (elevation instanceof Float) view.setElevation((Float) elevation);
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }
}
