package e4;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ClickDispatcher;
import app.ui.binding.ChipCardBinding;

/** An image's card that was not saved; a click goes to ClickDispatcher kind 3, which shows its details. */
public class UnsavedImageViewHolder extends RecyclerView.ViewHolder {
    public interface Listener {
        void showDetails();
    }

    public final ChipCardBinding binding;
    public Listener listener;

    public UnsavedImageViewHolder(ChipCardBinding binding) {
        super(binding.card);
        this.binding = binding;
        itemView.setOnClickListener(new ClickDispatcher(this));
    }
}
