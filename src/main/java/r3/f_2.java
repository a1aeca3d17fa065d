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
public class f_2 extends RecyclerView.Adapter<k_2> {
    /** What a card click asks for. */
    public interface b_2 {
        /** One image file. */
        void b();

        /** Several image files. */
        void s();

        /** An image directory. */
        void j();

        /** A camera picture. */
        void l();
    }

    public final List<AnyMessage> sources = new ArrayList<>();
    public final b_2 listener;

    public f_2(b_2 listener) {
        this.listener = listener;
    }

    public void submit(List<AnyMessage> images) {
        sources.clear();
        sources.addAll(images);
        notifyDataSetChanged();
    }

    /** Moves a dragged card and returns the new order. */
    public List<AnyMessage> move(int from, int to) {
        sources.add(to, sources.remove(from));
        notifyItemMoved(from, to);
        return new ArrayList<>(sources);
    }

    @Override
    public k_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new k_2(CardBinding.bindCard(LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false)), listener);
    }

    @Override
    public void onBindViewHolder(k_2 holder, int position) {
        holder.bind(titleOf(sources.get(position).getTypeUrl()));
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    static int titleOf(String typeUrl) {
        switch (typeUrl) {
            case SettingsRepository.IMAGE_FILE:
                return R.string.image_file;
            case SettingsRepository.IMAGE_FILES:
                return R.string.image_files;
            case SettingsRepository.IMAGE_DIRECTORY:
                return R.string.image_directory;
            default:
                return CameraSource.ADAPTER.getTypeUrl().equals(typeUrl) ? R.string.camera : 0;
        }
    }
}
