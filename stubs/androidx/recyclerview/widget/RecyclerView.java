/*
 * Unlike AndroidX, it needs no LayoutManager and neither recycles nor scrolls: rebuild binds one
 * holder per item at once, and the list measures to the sum of its items' heights. Decorations
 * only give offsets here, and their onDraw and onDrawOver are never called.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX RecyclerView (an AAR only), on the framework's ViewGroup: a vertical list
 * that creates and binds a view holder per adapter item, lays the items out one under another with
 * their decorations' offsets, and lets an attached ItemTouchHelper drag them.
 */
public class RecyclerView extends ViewGroup {
    private final State state = new State();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;
    ItemTouchHelper touchHelper;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        for (ViewHolder holder : holders) holder.position = -1;
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                holder.position = i;
                holders.add(holder);
                addView(holder.itemView);
                ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
                ((Adapter) adapter).onBindViewHolder(holder, i);
            }
        }
        requestLayout();
    }

    /**
     * Reorders and places the holders at once, without the item animation AndroidX runs for a
     * move.
     */
    void move(int from, int to) {
        holders.add(to, holders.remove(from));
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
        place();
        requestLayout();
    }

    ViewHolder holderUnder(float x, float y, ViewHolder except) {
        for (ViewHolder holder : holders) {
            View view = holder.itemView;
            if (holder != except && x >= view.getLeft() && x < view.getRight()
                    && y >= view.getTop() && y < view.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Items are measured with an unspecified height and the list wraps them all, since it
        // never scrolls.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Rect insets = params.insets;
            insets.setEmpty();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            measureChildWithMargins(child, widthSpec, insets.left + insets.right, unspecified, 0);
            width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin
                    + insets.left + insets.right);
            height += child.getMeasuredHeight() + params.topMargin + params.bottomMargin
                    + insets.top + insets.bottom;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place();
    }

    private void place() {
        int top = getPaddingTop();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + params.leftMargin + params.insets.left;
            top += params.topMargin + params.insets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + params.bottomMargin + params.insets.bottom;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (touchHelper != null) touchHelper.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchHelper != null && touchHelper.onTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHelper == null) return super.onTouchEvent(event);
        touchHelper.onTouch(event);
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) params)
                : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** The list's items: creates and binds their holders; its notify calls re-lay the list out. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        public final void notifyItemMoved(int from, int to) {
            if (recyclerView != null) recyclerView.move(from, to);
        }
    }

    /** An item view's holder: its position in the adapter (-1 once off the list). */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Gives an item's offsets. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** LayoutParams of an item view, with its holder. */
    public static class LayoutParams extends MarginLayoutParams {
        final Rect insets = new Rect();
        ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return holder.position;
        }
    }

    /** State passed to the decorations. */
    public static class State {
    }
}
