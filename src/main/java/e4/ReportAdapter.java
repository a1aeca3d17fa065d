/*
 * Shows one chip card per image summary and passes clicks to the Listener with the image's id.
 * Saved and unsaved images use separate view types and holders, so the holder decides what a
 * whole-card click does. submit replaces the whole list and redraws every card.
 */
package e4;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.none.tom.exiferaser.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ChipCardBinding;
import image.data.ImageSummary;

/**
 * The report's cards, one per image: its name on the first chip (a click shows the details), whether it
 * was saved and what metadata it held on the second (a click on a saved one shows where it was saved).
 */
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void viewImage(int id);

        void showDetails(int id);

        void showSavedPath(int id);
    }

    public final List<ImageSummary> summaries = new ArrayList<>();
    public final Listener listener;

    public ReportAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not affect it.
     */
    public void submit(List<ImageSummary> images) {
        summaries.clear();
        summaries.addAll(images);
        // Redraws every card, because no change positions are known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means saved and type 1 means not saved; onCreateViewHolder picks the holder by
        // this value.
        return summaries.get(position).getSaved() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChipCardBinding binding = ChipCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_card, parent, false));
        return viewType == 0 ? new SavedImageViewHolder(binding) : new UnsavedImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSummary summary = summaries.get(position);
        int id = summary.getId();
        ChipCardBinding binding;
        // A whole-card click views a saved image and shows details for an unsaved one. Only a
        // saved card's second chip shows the saved path. A recycled holder keeps its view type, so
        // an unsaved card never keeps that chip listener.
        if (holder instanceof SavedImageViewHolder) {
            binding = ((SavedImageViewHolder) holder).binding;
            ((SavedImageViewHolder) holder).listener = () -> listener.viewImage(id);
            binding.secondChip.setOnClickListener(view -> listener.showSavedPath(id));
        } else {
            binding = ((UnsavedImageViewHolder) holder).binding;
            ((UnsavedImageViewHolder) holder).listener = () -> listener.showDetails(id);
        }
        binding.firstChip.setText(summary.getName());
        // The first chip shows details for both kinds of card.
        binding.firstChip.setOnClickListener(view -> listener.showDetails(id));
        Context context = holder.itemView.getContext();
        // Entries are read at the same index as held: EXIF, XMP, ICC, Photoshop, comment, other.
        String[] names = context.getResources().getStringArray(R.array.report_metadata);
        boolean[] held = {summary.getContainsExif(), summary.getContainsXmp(), summary.getContainsIccProfile(),
                summary.getContainsPhotoshop(), summary.getContainsComment(), summary.getContainsOther()};
        List<String> metadata = new ArrayList<>();
        for (int i = 0; i < held.length; i++) {
            if (held[i]) {
                metadata.add(names[i]);
            }
        }
        // With EXIF and comment held, this joins the first and fifth entries with ", ". With
        // nothing held, it uses the no-metadata text.
        String list = metadata.isEmpty() ? context.getString(R.string.report_no_metadata) : TextUtils.join(", ", metadata);
        // An unsaved image shows only the not-saved text, so the metadata list is not shown on its
        // card.
        binding.secondChip.setText(summary.getSaved()
                ? context.getString(R.string.report_saved, list) : context.getString(R.string.report_not_saved));
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }
}
