package r3;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di.ClickDispatcher;
import app.ui.binding.CardBinding;

/** One image-source card; a click goes to ClickDispatcher kind 1, which reads the card's title. */
public class k_2 extends RecyclerView.b0_2 {
    public static int w;
    public final CardBinding u;
    public final f_2.b_2 v;

    public k_2(CardBinding u, f_2.b_2 v) {
        super((MaterialCardView) u.card);
        this.u = u;
        this.v = v;
        a.setOnClickListener(new ClickDispatcher(this));
    }

    void bind(int title) {
        ((MaterialTextView) u.titleText).setText(title);
    }
}
