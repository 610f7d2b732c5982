// Stand-in for mva3 MultiViewAdapter's mva3.adapter.decorator.Decorator (not served by the
// registry): per-binder item decoration, run by the adapter's item decoration for the rows of the
// binder it was added to, with the row's place in its section.
package mva3.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mva3.adapter.MultiViewAdapter;

public abstract class Decorator {

    /** Bits of a position type. */
    static final int POSITION_FIRST = 1;
    static final int POSITION_LAST = 2;

    protected final MultiViewAdapter adapter;

    public Decorator(MultiViewAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                        @NonNull RecyclerView.State state, int position);

    public abstract void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state, View child, int position);

    /** Where the row at adapter {@code position} sits in its section (see {@link #isLast}). */
    protected int getPositionType(int position, RecyclerView parent) {
        int type = 0;
        int index = adapter.getIndexInSection(position);
        int count = adapter.getSectionSize(position);
        if (index == 0) type |= POSITION_FIRST;
        if (index == count - 1) type |= POSITION_LAST;
        return type;
    }

    /** Whether the row is the last of its section. */
    protected boolean isLast(int positionType) {
        return (positionType & POSITION_LAST) != 0;
    }
}
