package e4;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ClickDispatcher;
import app.ui.binding.ChipCardBinding;

/** A saved image's card; a click goes to ClickDispatcher kind 2, which views the image. */
public class k_2 extends RecyclerView.b0_2 {
    public interface Listener {
        void v();
    }

    public static int w;
    public final ChipCardBinding u;
    public Listener v;

    public k_2(ChipCardBinding u) {
        super(u.card);
        this.u = u;
        a.setOnClickListener(new ClickDispatcher(this));
    }
}
