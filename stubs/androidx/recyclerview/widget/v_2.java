package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.none.tom.exiferaser.R;

/**
 * Stand-in for AndroidX RecyclerView's ItemTouchHelper: after a long press an item follows the
 * finger, its callback ({@link g_2}) draws it and is asked to move it over the item under its
 * centre; on release the callback clears it.
 */
public class v_2 {
    private final g_2 callback;
    private RecyclerView recyclerView;
    private RecyclerView.b0_2 selected;
    private boolean dragging;
    private float downX, downY, lastX, lastY;
    private int startLeft, startTop;

    public v_2(g_2 callback) {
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
                if (selected == null || selected.a.getParent() != recyclerView) return false;
                if (!dragging) {
                    long pressed = event.getEventTime() - event.getDownTime();
                    if (callback.dragDirs == 0 || pressed < ViewConfiguration.getLongPressTimeout()) {
                        return false;
                    }
                    dragging = true;
                    startLeft = selected.a.getLeft();
                    startTop = selected.a.getTop();
                }
                lastX = event.getX();
                lastY = event.getY();
                View view = selected.a;
                RecyclerView.b0_2 target = recyclerView.holderUnder(
                        view.getLeft() + dX() + view.getWidth() / 2f,
                        view.getTop() + dY() + view.getHeight() / 2f, selected);
                if (target != null) callback.h(recyclerView, selected, target);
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
        return lastX - downX + startLeft - selected.a.getLeft();
    }

    private float dY() {
        return lastY - downY + startTop - selected.a.getTop();
    }

    void draw(Canvas canvas) {
        if (dragging) callback.g(canvas, recyclerView, selected, dX(), dY(), 2, true);
    }

    /**
     * SimpleCallback: built with its drag and swipe directions; h is onMove, i onSwiped, g
     * onChildDraw.
     */
    public abstract static class g_2 {
        final int dragDirs;

        public g_2(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
        }

        public abstract boolean h(RecyclerView recyclerView, RecyclerView.b0_2 source,
                RecyclerView.b0_2 target);

        public abstract void i(RecyclerView.b0_2 viewHolder, int direction);

        public void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0_2 viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.a.setTranslationX(dX);
            viewHolder.a.setTranslationY(dY);
        }

        /** Puts a dropped item back: no offset, and the elevation saved when its drag began. */
        public void clearView(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder) {
            View view = viewHolder.a;
            Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (elevation instanceof Float) view.setElevation((Float) elevation);
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }
}
