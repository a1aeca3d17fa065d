package e4;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ClickDispatcher;
import app.ui.binding.ChipCardBinding;

/** An image's card that was not saved; a click goes to ClickDispatcher kind 3, which shows its details. */
public class l_2 extends RecyclerView.b0_2 {
    public interface Listener {
        void e();
    }

    public static int w;
    public final ChipCardBinding u;
    public Listener v;

    public l_2(ChipCardBinding u) {
        super(u.card);
        this.u = u;
        a.setOnClickListener(new ClickDispatcher(this));
    }
}
