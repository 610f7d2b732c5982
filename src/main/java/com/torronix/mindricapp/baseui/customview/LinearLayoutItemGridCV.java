/*
 * Builds a vertical list of item views without an adapter: an optional header from XML, then an
 * inner LinearLayout holding one ViewHolder per model, each wrapping a fresh inflation of the
 * innerContent layout. The objectList and the inner layout's children are kept in step by index,
 * and the bind listener receives each inflated view as it is created, so it must be set before
 * models are added. With self-delete on, tapping an item's delete image removes both the model and
 * the view at that holder's current index.
 */
package com.torronix.mindricapp.baseui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.torronix.mindricapp.R;
import com.torronix.mindricapp.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutItemGridCV extends LinearLayout {

    /**
     * Resource ids and the inner orientation read from XML; 0 means the attribute was absent.
     */
    private int
            orientation,
            innerContent,
            templateBackground,
            templateBackgroundDrawable,
            deleteImageResources,
            zoomableImageResources;

    /**
     * Shared by all holders and overwritten each time one is built, so it refers to the delete
     * image of the most recently created item.
     */
    private ImageView deleteImage;

    private View
            headerLayout,
            innerContentLayout;

    private BindViewsListener bindViewsListener;

    private LinearLayout linearLayout;
    /**
     * Holds the models in the same order as the inner layout's children, so an index into one is
     * an index into the other.
     */
    private final List<Object> objectList = new ArrayList<>();

    private WrapContentLinearLayoutManager layoutManager;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private LayoutInflater inflater;
    private boolean selfDelete = false;

    private Activity appCompatActivity;

    public LinearLayoutItemGridCV(Context context) {
        this(context, null);
    }

    public LinearLayoutItemGridCV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutItemGridCV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Creates the inflater that setViewHolder later needs. If reading fails, the remaining fields
     * stay 0 and the TypedArray is still recycled.
     */
    private void getResourceAttributes(AttributeSet attrs) {
        inflater = LayoutInflater.from(getContext());
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LinearLayoutItemGridCV, 0, 0);
        int headerLayoutId;
        try {
            headerLayoutId = a.getResourceId(R.styleable.LinearLayoutItemGridCV_headerLayout, 0);
            if (headerLayoutId != 0)
                headerLayout = inflater.inflate(headerLayoutId, this, false);
            innerContent = a.getResourceId(R.styleable.LinearLayoutItemGridCV_innerContent, 0);
            templateBackground = a.getResourceId(R.styleable.LinearLayoutItemGridCV_templateBackground, 0);
            templateBackgroundDrawable = a.getResourceId(R.styleable.LinearLayoutItemGridCV_templateBackgroundDrawable, 0);
            deleteImageResources = a.getResourceId(R.styleable.LinearLayoutItemGridCV_deleteImageResources, 0);

            // Applies only to the inner item container; the outer layout is always vertical.
            orientation = a.getInt(R.styleable.LinearLayoutItemGridCV_orientation, LinearLayout.HORIZONTAL);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    private void init(AttributeSet attrs) {
        getResourceAttributes(attrs);

        // A background drawable wins over a background color when both are given; with neither the
        // view is white.
        if (templateBackground == 0 && templateBackgroundDrawable == 0) {
            setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
        } else if (templateBackgroundDrawable != 0) {
            setBackground(ContextCompat.getDrawable(getContext(), templateBackgroundDrawable));
        } else {
            setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), templateBackground)));
        }
        setOrientation(VERTICAL);
        // The header is added before the item container so it stays above every item.
        if (headerLayout != null) {
            addView(headerLayout);
        }

        LayoutParams params =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(orientation);

        addView(linearLayout);

    }

    public LinearLayoutItemGridCV setAppCompatActivity(Activity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        return this;
    }

    public LinearLayoutItemGridCV setSelfDelete(boolean selfDelete) {
        this.selfDelete = selfDelete;
        return this;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public LinearLayoutItemGridCV setZoomableImageResources(int zoomableImageResources) {
        this.zoomableImageResources = zoomableImageResources;
        return this;
    }

    public BindViewsListener getBindViewsListener() {
        return bindViewsListener;
    }

    public void setBindViewsListener(BindViewsListener bindViewsListener) {
        this.bindViewsListener = bindViewsListener;
    }

    /**
     * The model is not handed to the new view; a bind listener has to find it itself, for example
     * through getItems and the holder's index.
     */
    public void addModel(Object model) {
        objectList.add(model);
        if (linearLayout != null) {
            ViewHolder viewHolder = setViewHolder();
            linearLayout.addView(viewHolder);
        }
    }

    /**
     * List.set throws for an index outside the list before any view changes; the replacement
     * holder is inserted at the same index so order stays aligned.
     */
    public void addModel(Object updateObject, int position, View lastView) {
        objectList.set(position, updateObject);
        if (linearLayout != null) {
            linearLayout.removeView(lastView);

            ViewHolder viewHolder = setViewHolder();
            linearLayout.addView(viewHolder, position);
        }
    }

    /**
     * Replaces everything: with three items shown, passing two models leaves two fresh holders at
     * indexes 0 and 1. Returns this for chaining.
     */
    public LinearLayoutItemGridCV addModels(List<?> models) {
        objectList.clear();
        objectList.addAll(models);
        linearLayout.removeAllViews();
        for (int index = 0; index < models.size(); index++) {
            if (linearLayout != null) {
                ViewHolder viewHolder = setViewHolder();
                linearLayout.addView(viewHolder);
            }
        }

        return this;
    }

    /**
     * Inflating with a null parent drops the root layout params from the XML; ViewHolder.addView
     * sets its own instead.
     */
    private ViewHolder setViewHolder() {
        ViewHolder viewHolder = new ViewHolder(getContext());

        if (innerContent == 0)
            throw new IllegalArgumentException("Required the inner content Layout for the recyclerview");

        viewHolder.addView(inflater.inflate(innerContent, null, false), viewHolder);

        return viewHolder;
    }

    /**
     * Removes only the view; callers must also remove the model from getItems, or later indexes no
     * longer match.
     */
    public void removeItem(View view) {
        linearLayout.removeView(view);
    }

    public List<Object> getItems() {
        return objectList;
    }

    /**
     * Only keeps the reference; the view is not added to the layout, unlike the header from XML,
     * which init adds.
     */
    public LinearLayoutItemGridCV setHeaderLayout(View headerLayout) {
        this.headerLayout = headerLayout;
        return this;
    }

    public LinearLayoutItemGridCV setInnerContentLayout(View innerContentLayout) {
        this.innerContentLayout = innerContentLayout;
        return this;
    }

    public View getHeaderView() {
        return headerLayout;
    }

    /**
     * Inner class, so it reads the outer view's delete id, self-delete flag, listener and list.
     */
    public class ViewHolder extends LinearLayout {
        private LayoutInflater inflater;

        View itemView;

        public ViewHolder(Context context) {
            this(context, null);
        }

        public ViewHolder(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ViewHolder(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }

        public View getItemView() {
            return itemView;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Finds the delete image, wires self-delete, calls the listener, then sets layout params
         * and adds the item view to this holder.
         */
        public void addView(View view, View holder) {
            if (deleteImageResources != 0) {
                deleteImage = view.findViewById(deleteImageResources);

                if (selfDelete) {
                    deleteImage.setOnClickListener(view1 -> {
                        try {
                            // The index is looked up at click time, so deletions made earlier,
                            // which shift later items, are taken into account.
                            int childCount = getLinearLayout().indexOfChild(holder);
                            objectList.remove(childCount);
                            removeItem(holder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }

            // deleteImage is null when no deleteImageResources was given, so listeners must allow
            // for a null third argument.
            if (bindViewsListener != null) {
                bindViewsListener.bindViews(view, holder, deleteImage);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Gives each item an 8 dp top margin and no other margins.
            params.setMargins(
                    getDPFrom(0),
                    getDPFrom(8),
                    getDPFrom(0),
                    getDPFrom(0)
            );

            view.setLayoutParams(params);
            addView(view);
        }

        /**
         * Multiplies by the display density and truncates: 8 dp at density 2.75 gives 22 px, at
         * 1.5 gives 12 px.
         */
        private int getDPFrom(int dpValue) {
            // Get the screen's density scale
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // Convert the dps to pixels, based on density scale
            return (int) (dpValue * scale);
        }
    }

    public interface BindViewsListener {
        void bindViews(View baseView, View holder, View deleteImageView);
    }
}
