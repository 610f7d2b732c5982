// Stand-in for mva3 MultiViewAdapter's mva3.adapter.HeaderSection (not served by the registry): a
// header row (bound by the ItemBinder that accepts the header object) followed by the rows of the
// sections added to it; collapsing it leaves only the header.
package mva3.adapter;

public class HeaderSection<H> extends Section {

    private final H header;
    private final SectionGroup group = new SectionGroup();

    public HeaderSection(H header) {
        this.header = header;
    }

    public void addSection(Section section) {
        int offset = group.add(this, section);
        if (expanded) notifyInserted(1 + offset, section.getRowCount());
    }

    @Override
    int getContentCount() {
        return 1 + (expanded ? group.count() : 0);
    }

    @Override
    void locate(int position, Location out) {
        if (position == 0) {
            out.section = this;
            out.index = 0;
            out.header = true;
            out.item = header;
        } else {
            group.locate(position - 1, out);
        }
    }

    @Override
    int offsetOfChild(Section child) {
        return 1 + group.offsetOf(child);
    }

    @Override
    boolean childrenShown() {
        return expanded;
    }

    @Override
    void collapseChildrenExcept(Section keep) {
        for (Section s : group.children) if (s != keep) s.setExpanded(false);
    }
}
