// Stand-in for mva3 MultiViewAdapter's mva3.adapter.ListSection (not served by the registry): a
// section holding a list of items, each bound by the adapter's ItemBinder that accepts it. Every
// change is passed to the adapter as the matching item-range notification.
package mva3.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListSection<M> extends Section {

    /** Called with the item's index inside this section and the item. */
    public interface OnItemClickListener<M> {
        void onItemClicked(int position, M item);
    }

    private final List<M> items = new ArrayList<>();
    private OnItemClickListener<M> onItemClickListener;

    public ListSection() {
    }

    @Override
    int getContentCount() {
        return expanded ? items.size() : 0;
    }

    @Override
    void locate(int position, Location out) {
        out.section = this;
        out.index = position;
        out.header = false;
        out.item = items.get(position);
    }

    private void inserted(int index, int count) {
        if (expanded) notifyInserted(index, count);
    }

    private void removed(int index, int count) {
        if (expanded) notifyRemoved(index, count);
    }

    private void changed(int index, int count) {
        if (expanded) notifyChanged(index, count);
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.onItemClickListener = listener;
    }

    void onItemClicked(int index) {
        if (onItemClickListener != null && index >= 0 && index < items.size()) {
            onItemClickListener.onItemClicked(index, items.get(index));
        }
    }

    public void add(M item) {
        items.add(item);
        inserted(items.size() - 1, 1);
    }

    public void add(int index, M item) {
        items.add(index, item);
        inserted(index, 1);
    }

    public void addAll(Collection<? extends M> newItems) {
        if (newItems == null || newItems.isEmpty()) return;
        int start = items.size();
        items.addAll(newItems);
        inserted(start, newItems.size());
    }

    /** Replaces the whole list (null means empty). */
    public void set(Collection<? extends M> newItems) {
        int oldSize = items.size();
        items.clear();
        if (newItems != null) items.addAll(newItems);
        int newSize = items.size();
        int common = Math.min(oldSize, newSize);
        changed(0, common);
        if (oldSize > newSize) removed(newSize, oldSize - newSize);
        else if (newSize > oldSize) inserted(oldSize, newSize - oldSize);
    }

    /** Replaces the item at {@code index}. */
    public void set(int index, M item) {
        items.set(index, item);
        changed(index, 1);
    }

    public M get(int index) {
        return items.get(index);
    }

    public M remove(int index) {
        M removedItem = items.remove(index);
        removed(index, 1);
        return removedItem;
    }

    public void clear() {
        int size = items.size();
        items.clear();
        removed(0, size);
    }

    public int size() {
        return items.size();
    }

    /** A copy of the items, in order. */
    public List<M> getData() {
        return new ArrayList<>(items);
    }
}
