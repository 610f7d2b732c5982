// Stand-in for mva3 MultiViewAdapter's mva3.adapter.ItemBinder (not served by the registry): makes
// and binds the rows for the items it accepts (canBindData); also gives their grid span and the
// decorators drawn on them.
package mva3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import mva3.adapter.decorator.Decorator;

public abstract class ItemBinder<M, VH extends ItemViewHolder<M>> {

    final List<Decorator> decorators = new ArrayList<>();

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH holder, M item);

    public abstract boolean canBindData(Object item);

    /** Columns a row of this binder takes in a grid of {@code maxSpanCount} columns. */
    public int getSpanSize(int maxSpanCount) {
        return 1;
    }

    protected View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void addDecorator(Decorator decorator) {
        decorators.add(decorator);
    }
}
