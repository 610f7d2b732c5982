// Stand-in for mva3 MultiViewAdapter's mva3.adapter.MultiViewAdapter (not served by the registry):
// a RecyclerView adapter over a tree of sections. Each row's item is bound by the first registered
// ItemBinder whose canBindData accepts it; the binder also gives the row's grid span (through
// getSpanSizeLookup) and its decorators (through getItemDecoration).
package mva3.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mva3.adapter.decorator.Decorator;
import mva3.adapter.util.Mode;

public class MultiViewAdapter extends RecyclerView.Adapter<ItemViewHolder<?>> {

    private final List<ItemBinder<?, ?>> binders = new ArrayList<>();
    private final Root root = new Root();
    private int spanCount = 1;
    private RecyclerView.ItemDecoration itemDecoration;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= getItemCount()) return 1;
            int span = binderFor(itemAt(position)).getSpanSize(spanCount);
            return Math.max(1, Math.min(span, spanCount));
        }
    };

    /** The adapter's top level: the sections added with addSection, in order. */
    private final class Root extends Section {
        final SectionGroup group = new SectionGroup();

        @Override
        int getContentCount() {
            return group.count();
        }

        @Override
        void locate(int position, Location out) {
            group.locate(position, out);
        }

        @Override
        int offsetOfChild(Section child) {
            return group.offsetOf(child);
        }

        @Override
        MultiViewAdapter getAdapter() {
            return MultiViewAdapter.this;
        }

        @Override
        boolean isInAdapter() {
            return true;
        }

        @Override
        void collapseChildrenExcept(Section keep) {
            for (Section s : group.children) if (s != keep) s.setExpanded(false);
        }
    }

    public MultiViewAdapter() {
    }

    public void registerItemBinders(ItemBinder<?, ?>... itemBinders) {
        binders.addAll(Arrays.asList(itemBinders));
    }

    public void addSection(Section section) {
        int offset = root.group.add(root, section);
        notifyItemRangeInserted(offset, section.getRowCount());
    }

    /** How many of the top-level sections may be expanded at once (NONE: none can be toggled). */
    public void setSectionExpansionMode(Mode mode) {
        root.setSectionExpansionMode(mode);
    }

    public Mode getSectionExpansionMode() {
        return root.getSectionExpansionMode();
    }

    /** The column count of the grid the rows are laid out in (see getSpanSizeLookup). */
    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        spanSizeLookup.invalidateSpanIndexCache();
    }

    public int getSpanCount() {
        return spanCount;
    }

    /** For a GridLayoutManager: each row spans its binder's getSpanSize(spanCount) columns. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** Runs the decorators of each row's binder. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        if (itemDecoration == null) itemDecoration = new BinderDecorations();
        return itemDecoration;
    }

    // ---- rows ----

    private Section.Location locate(int position) {
        Section.Location location = new Section.Location();
        root.locate(position, location);
        return location;
    }

    private Object itemAt(int position) {
        return locate(position).item;
    }

    private ItemBinder<?, ?> binderFor(Object item) {
        for (ItemBinder<?, ?> binder : binders) {
            if (binder.canBindData(item)) return binder;
        }
        throw new IllegalStateException("No ItemBinder registered for " + item);
    }

    @Override
    public int getItemCount() {
        return root.getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        return binders.indexOf(binderFor(itemAt(position)));
    }

    @NonNull
    @Override
    public ItemViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder<?> holder = binders.get(viewType).createViewHolder(parent);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<?> holder, int position) {
        Object item = itemAt(position);
        ItemBinder binder = binders.get(holder.getItemViewType());
        if (!binder.canBindData(item)) binder = binderFor(item);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && spanCount > 1) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(binder.getSpanSize(spanCount) >= spanCount);
        }
        binder.bindViewHolder(holder, item);
    }

    // ---- called by ItemViewHolder and Decorator ----

    void onItemClick(int position) {
        if (position < 0 || position >= getItemCount()) return;
        Section.Location location = locate(position);
        if (!location.header && location.section instanceof ListSection) {
            ((ListSection<?>) location.section).onItemClicked(location.index);
        }
    }

    void toggleSectionExpansion(int position) {
        if (position < 0 || position >= getItemCount()) return;
        locate(position).section.toggleExpansion();
    }

    boolean isSectionExpanded(int position) {
        if (position < 0 || position >= getItemCount()) return false;
        return locate(position).section.expanded;
    }

    /** Index of the row at {@code position} inside its section (for Decorator). */
    public int getIndexInSection(int position) {
        if (position < 0 || position >= getItemCount()) return -1;
        return locate(position).index;
    }

    /** Rows of the section the row at {@code position} belongs to (a header row counts alone; for Decorator). */
    public int getSectionSize(int position) {
        if (position < 0 || position >= getItemCount()) return 0;
        Section.Location location = locate(position);
        return location.header ? 1 : location.section.getContentCount();
    }

    private final class BinderDecorations extends RecyclerView.ItemDecoration {

        private List<Decorator> decoratorsOf(int position) {
            if (position == RecyclerView.NO_POSITION || position >= getItemCount()) return null;
            List<Decorator> decorators = binderFor(itemAt(position)).decorators;
            return decorators.isEmpty() ? null : decorators;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            List<Decorator> decorators = decoratorsOf(position);
            if (decorators == null) return;
            for (Decorator d : decorators) d.getItemOffsets(outRect, view, parent, state, position);
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                List<Decorator> decorators = decoratorsOf(position);
                if (decorators == null) continue;
                for (Decorator d : decorators) d.onDrawOver(canvas, parent, state, child, position);
            }
        }
    }
}
