package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.l_2 {

    public final float spacing;

    public SpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void f(Rect outRect, View view, RecyclerView parent, RecyclerView.y_2 state) {
        ((RecyclerView.n_2) view.getLayoutParams()).a();
        outRect.set(0, 0, 0, 0);
        // The cast drops the fraction, e.g. 7.8 becomes 7. Neighbouring items end up two spacings
        // apart.
        int space = (int) this.spacing;
        outRect.set(space, space, space, space);
    }
}
