package e4;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ClickDispatcher;
import app.ui.binding.ChipCardBinding;

/** A saved image's card; a click goes to ClickDispatcher kind 2, which views the image. */
public class SavedImageViewHolder extends RecyclerView.ViewHolder {
    public interface Listener {
        void viewImage();
    }

    public final ChipCardBinding binding;
    public Listener listener;

    public SavedImageViewHolder(ChipCardBinding binding) {
        super(binding.card);
        this.binding = binding;
        itemView.setOnClickListener(new ClickDispatcher(this));
    }
}
