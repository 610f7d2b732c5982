// Part of the stand-in for mva3 MultiViewAdapter (not served by the registry): the ordered child
// sections of a HeaderSection or of the adapter's root.
package mva3.adapter;

import java.util.ArrayList;
import java.util.List;

final class SectionGroup {
    final List<Section> children = new ArrayList<>();

    int count() {
        int n = 0;
        for (Section s : children) n += s.getRowCount();
        return n;
    }

    void locate(int position, Section.Location out) {
        int p = position;
        for (Section s : children) {
            int c = s.getRowCount();
            if (p < c) {
                s.locate(p, out);
                return;
            }
            p -= c;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + count());
    }

    int offsetOf(Section child) {
        int n = 0;
        for (Section s : children) {
            if (s == child) return n;
            n += s.getRowCount();
        }
        throw new IllegalArgumentException("not a child of this section");
    }

    /** Adds {@code child} under {@code owner}; returns the offset of its rows inside the group. */
    int add(Section owner, Section child) {
        if (child.parent != null) throw new IllegalStateException("section already added elsewhere");
        int offset = count();
        child.parent = owner;
        children.add(child);
        return offset;
    }
}
