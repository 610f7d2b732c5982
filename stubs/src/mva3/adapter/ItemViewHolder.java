// Stand-in for mva3 MultiViewAdapter's mva3.adapter.ItemViewHolder (not served by the registry):
// the RecyclerView.ViewHolder of every ItemBinder; its calls act on the row it currently shows.
package mva3.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<M> extends RecyclerView.ViewHolder {

    /** Set by the MultiViewAdapter that created this holder. */
    MultiViewAdapter adapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    private int row() {
        return adapter == null ? RecyclerView.NO_POSITION : getBindingAdapterPosition();
    }

    /** Passes a tap on this row to the item click listener of the ListSection that holds it. */
    public final void onItemClick() {
        int position = row();
        if (position != RecyclerView.NO_POSITION) adapter.onItemClick(position);
    }

    /** Expands or collapses the section this row belongs to (the header's own section for a header). */
    public final void toggleSectionExpansion() {
        int position = row();
        if (position != RecyclerView.NO_POSITION) adapter.toggleSectionExpansion(position);
    }

    /** Whether the section this row belongs to (the header's own section for a header) is expanded. */
    public final boolean isSectionExpanded() {
        int position = row();
        return position != RecyclerView.NO_POSITION && adapter.isSectionExpanded(position);
    }
}
