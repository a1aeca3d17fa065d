/*
 * Keeps the packed source messages in a list that both the store and drag gestures change. submit
 * replaces the whole list from the store, and move reorders it in place and hands back a copy to
 * be saved. Each card's title comes from its message's type URL through titleOf. Every view holder
 * gets the same listener, which the card clicks call.
 */
package r3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.none.tom.exiferaser.R;
import com.squareup.wire.AnyMessage;

import java.util.ArrayList;
import java.util.List;

import app.di.CameraSource;
import app.ui.binding.CardBinding;
import data.SettingsRepository;

/** The main screen's image-source cards, one per packed source message, in the store's order. */
public class ImageSourceAdapter extends RecyclerView.Adapter<ImageSourceViewHolder> {
    /** What a card click asks for. */
    public interface Listener {
        /** One image file. */
        void pickImageFile();

        /** Several image files. */
        void pickImageFiles();

        /** An image directory. */
        void pickImageDirectory();

        /** A camera picture. */
        void launchCamera();
    }

    public final List<AnyMessage> sources = new ArrayList<>();
    public final Listener listener;

    public ImageSourceAdapter(Listener listener) {
        this.listener = listener;
    }

    public void submit(List<AnyMessage> images) {
        sources.clear();
        sources.addAll(images);
        // The whole list may differ from the last one, so every card is redrawn; an empty list
        // leaves no cards.
        notifyDataSetChanged();
    }

    /** Moves a dragged card and returns the new order. */
    public List<AnyMessage> move(int from, int to) {
        // remove runs first and shifts later items down. For example, [A, B, C] moved from 0 to 2
        // becomes [B, C], and then [B, C, A].
        sources.add(to, sources.remove(from));
        notifyItemMoved(from, to);
        // The copy does not change with later moves, so the caller can store it as it is.
        return new ArrayList<>(sources);
    }

    @Override
    public ImageSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        return new ImageSourceViewHolder(CardBinding.bindCard(LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false)), listener);
    }

    @Override
    public void onBindViewHolder(ImageSourceViewHolder holder, int position) {
        holder.bind(titleOf(sources.get(position).getTypeUrl()));
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    /**
     * The three file and directory type URLs are matched as switch constants; any URL that no case
     * matches gives 0.
     */
    static int titleOf(String typeUrl) {
        switch (typeUrl) {
            case SettingsRepository.IMAGE_FILE:
                return R.string.image_file;
            case SettingsRepository.IMAGE_FILES:
                return R.string.image_files;
            case SettingsRepository.IMAGE_DIRECTORY:
                return R.string.image_directory;
            default:
                // The camera type URL comes from a method call, not a compile-time constant, so it
                // cannot be a case label and is compared here instead.
                return CameraSource.ADAPTER.getTypeUrl().equals(typeUrl) ? R.string.camera : 0;
        }
    }
}
