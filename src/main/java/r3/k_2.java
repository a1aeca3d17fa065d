package r3;

import android.view.View;

/** Placeholder for the main screen's image-source view holder, with the fields ClickDispatcher reads. */
public class k_2 {
    /** Placeholder for the card's binding (app.ui.binding.CardBinding). */
    public static class Card {
        public Object titleText;
    }

    public static int w;
    public View a;
    public Card u;
    public f_2.b_2 v;
}
