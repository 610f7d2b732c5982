// Stand-in for mva3 MultiViewAdapter's mva3.adapter.util.Mode (not served by the registry):
// how many sections (expansion) or items (selection) may be expanded/selected at once.
package mva3.adapter.util;

public enum Mode {
    /** Nothing can be toggled. */
    NONE,
    /** At most one at a time: turning one on turns its siblings off. */
    SINGLE,
    /** Any number at a time. */
    MULTIPLE
}
