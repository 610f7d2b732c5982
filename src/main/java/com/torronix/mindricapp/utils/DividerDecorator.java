/*
 * Draws a two-pixel grey divider over the bottom edge of each RecyclerView item except positions
 * the adapter marks as last. No item offsets are added, so the line overlaps the item instead of
 * adding space. The constructor's horizontal padding insets the line, and the clip follows the
 * parent's padding when the parent clips to padding.
 */
package com.torronix.mindricapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.mindricapp.R;

import mva3.adapter.MultiViewAdapter;
import mva3.adapter.decorator.Decorator;

public class DividerDecorator extends Decorator {

    private final int paddingLeft;
    private final int paddingRight;

    private final Paint dividerPaint = new Paint();
    private final Rect mBounds = new Rect();

    public DividerDecorator(MultiViewAdapter adapter, Context context, boolean lightColor, int paddingLeft, int paddingRight) {
        super(adapter);
        dividerPaint.setColor(ContextCompat.getColor(context, lightColor ? R.color.grey_300 : R.color.grey_500));
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public DividerDecorator(MultiViewAdapter adapter, Context context) {
        this(adapter, context, true, 0, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int position) {

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state, View child, int position) {

        // Items whose position type the adapter reports as last get no line.
        if (isLast(getPositionType(position, parent))) {
            return;
        }

        // save and restore bracket the clipRect, so the clip does not leak into later drawing on
        // the canvas.
        canvas.save();

        final int left;
        final int right;
        int bottom;
        final int top;


        if (parent.getClipToPadding()) {

            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // For example, with width 1080, parent padding 16 on each side and paddingLeft 72, the
        // line runs from 88 to 1064.
        final int finalLeft = left + paddingLeft;
        final int finalRight = right - paddingRight;

        parent.getDecoratedBoundsWithMargins(child, mBounds);
        // Adding translationY keeps the line attached to the item while it moves during
        // animations.
        bottom = mBounds.bottom + Math.round(child.getTranslationY());
        // The line is 2 pixels tall and ends at the item's decorated bottom edge.
        top = bottom - 2;

        canvas.drawRect(finalLeft, top, finalRight, bottom, dividerPaint);
        canvas.restore();
    }
}
