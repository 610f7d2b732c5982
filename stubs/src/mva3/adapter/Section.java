// Stand-in for mva3 MultiViewAdapter's mva3.adapter.Section (not served by the registry): the base
// of ListSection and HeaderSection. A section is a run of adapter rows inside a tree of sections
// whose root belongs to a MultiViewAdapter; it can be hidden, collapsed and given modes.
package mva3.adapter;

import mva3.adapter.util.Mode;

public abstract class Section {

    /** The enclosing section (HeaderSection or the adapter's root), null while unattached. */
    Section parent;
    boolean hidden;
    boolean expanded = true;
    Mode sectionExpansionMode = Mode.NONE;
    Mode selectionMode = Mode.NONE;

    /** Rows this section puts in the adapter when it is shown and expanded (0 when hidden). */
    final int getRowCount() {
        return hidden ? 0 : getContentCount();
    }

    /** Rows of the content, ignoring {@link #hidden}. */
    abstract int getContentCount();

    /** Finds which section and which index inside it the row {@code position} belongs to. */
    abstract void locate(int position, Location out);

    /** Offset of a direct child's first row from this section's first row. */
    int offsetOfChild(Section child) {
        throw new IllegalArgumentException("not a child of this section");
    }

    MultiViewAdapter getAdapter() {
        return parent == null ? null : parent.getAdapter();
    }

    /** True when this section's rows are part of the adapter: attached, and no ancestor hides them. */
    boolean isInAdapter() {
        if (parent == null) return getAdapter() != null;
        return !parent.hidden && parent.childrenShown() && parent.isInAdapter();
    }

    /** Whether this section's children (if any) currently put rows in the adapter. */
    boolean childrenShown() {
        return true;
    }

    /** Adapter position of this section's first row. */
    int getAdapterStart() {
        return parent == null ? 0 : parent.getAdapterStart() + parent.offsetOfChild(this);
    }

    /** Notifies the adapter of rows inserted at {@code localStart} (relative to this section). */
    void notifyInserted(int localStart, int count) {
        if (count <= 0 || hidden || !isInAdapter()) return;
        getAdapter().notifyItemRangeInserted(getAdapterStart() + localStart, count);
    }

    void notifyRemoved(int localStart, int count) {
        if (count <= 0 || hidden || !isInAdapter()) return;
        getAdapter().notifyItemRangeRemoved(getAdapterStart() + localStart, count);
    }

    void notifyChanged(int localStart, int count) {
        if (count <= 0 || hidden || !isInAdapter()) return;
        getAdapter().notifyItemRangeChanged(getAdapterStart() + localStart, count);
    }

    // ---- public API used by the screens ----

    public void hideSection() {
        if (hidden) return;
        int count = getContentCount();
        boolean shown = isInAdapter();
        int start = getAdapterStart();
        hidden = true;
        if (shown && count > 0) getAdapter().notifyItemRangeRemoved(start, count);
    }

    public void showSection() {
        if (!hidden) return;
        hidden = false;
        notifyInserted(0, getContentCount());
    }

    public boolean isSectionHidden() {
        return hidden;
    }

    /** How many of this section's child sections may be expanded at once. */
    public void setSectionExpansionMode(Mode mode) {
        sectionExpansionMode = mode == null ? Mode.NONE : mode;
    }

    public Mode getSectionExpansionMode() {
        return sectionExpansionMode;
    }

    /** How many items of this section (and of the sections inside it) may be selected at once. */
    public void setSelectionMode(Mode mode) {
        selectionMode = mode == null ? Mode.NONE : mode;
    }

    public Mode getSelectionMode() {
        return selectionMode;
    }

    /** Expands or collapses this section, as its parent's section expansion mode allows. */
    void toggleExpansion() {
        if (parent == null || parent.sectionExpansionMode == Mode.NONE) return;
        boolean expand = !expanded;
        if (expand && parent.sectionExpansionMode == Mode.SINGLE) {
            parent.collapseChildrenExcept(this);
        }
        setExpanded(expand);
    }

    void collapseChildrenExcept(Section keep) {
    }

    void setExpanded(boolean expand) {
        if (expanded == expand) return;
        int before = getContentCount();
        boolean shown = !hidden && isInAdapter();
        int start = shown ? getAdapterStart() : 0;
        expanded = expand;
        int after = getContentCount();
        if (!shown) return;
        MultiViewAdapter adapter = getAdapter();
        if (after > before) adapter.notifyItemRangeInserted(start + before, after - before);
        else if (before > after) adapter.notifyItemRangeRemoved(start + after, before - after);
        // the row that shows the expansion state (a header) is redrawn
        if (after > 0) adapter.notifyItemChanged(start);
    }

    /** Where an adapter row lives. */
    static final class Location {
        Section section;
        int index;
        boolean header;
        Object item;
    }
}
