/*
 * Holds one card binding whose root card is the item view. The click handler is set once per
 * holder, so reusing the holder for another position only changes the title through bind.
 */
package r3;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di.ClickDispatcher;
import app.ui.binding.CardBinding;

/** One image-source card; a click goes to ClickDispatcher kind 1, which reads the card's title. */
public class ImageSourceViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;
    public final ImageSourceAdapter.Listener listener;

    public ImageSourceViewHolder(CardBinding binding, ImageSourceAdapter.Listener listener) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
        this.listener = listener;
        itemView.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * title is a string resource id chosen by the adapter's titleOf.
     */
    void bind(int title) {
        ((MaterialTextView) binding.titleText).setText(title);
    }
}
