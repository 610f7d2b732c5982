/*
 * Supplies the concrete binding for rate_order_sheet. A static table maps twelve view IDs to slots
 * in an array that mapBindings fills from the root, and the constructor hands those slots to the
 * superclass fields. No variable is stored and no expression is evaluated, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a dirty flag under a lock
 * on this.
 */
package com.torronix.mindricapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronix.mindricapp.R;

public class RateOrderSheetBindingImpl extends RateOrderSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the array from mapBindings. Slot 0 holds the root, read into
        // rootLayout below, so the twelve IDs plus the root give the size of 13 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.rate_order_header, 3);
        sViewsWithIds.put(R.id.your_experience, 4);
        sViewsWithIds.put(R.id.rating_layout, 5);
        sViewsWithIds.put(R.id.user_rating, 6);
        sViewsWithIds.put(R.id.rating_description, 7);
        sViewsWithIds.put(R.id.comment_layout, 8);
        sViewsWithIds.put(R.id.rating_comment, 9);
        sViewsWithIds.put(R.id.button_layout, 10);
        sViewsWithIds.put(R.id.spaceShadow, 11);
        sViewsWithIds.put(R.id.submit_rating_button, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RateOrderSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateOrderSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not table order. For example,
        // buttonLayout comes first yet reads bindings[10], because R.id.button_layout maps to 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.eightbitlab.shadowview.ShadowView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this class sets. executeBindings resets the flags to 0, and
                // hasPendingBindings reports them while they are nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer right after the superclass constructor returns, so the all-ones
     * value is replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
