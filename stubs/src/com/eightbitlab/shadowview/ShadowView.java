// Stand-in for com.eightbitlab.shadowview.ShadowView (the ShadowView library, not served by the
// registry): a FrameLayout that draws a soft, blurred shadow of its children's shapes under them,
// with only the members the app calls.
package com.eightbitlab.shadowview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import standins.views.AppAttrs;

/**
 * Once a blur script is set, each visible child is drawn into a small bitmap, turned into a
 * silhouette of the shadow colour, blurred, and drawn offset below the child; the children are
 * drawn on top. The shadow is remade on every draw, so it follows the children's changes. Keep
 * padding on the ShadowView for the shadow to show around its children.
 *
 * XML attributes (app namespace): shadowview_color (color, default #66000000), shadowview_radius
 * (dimension, default 8dp), shadowview_dx (dimension, default 0), shadowview_dy (dimension,
 * default 4dp).
 */
public class ShadowView extends FrameLayout {
    /** The shadow is made at this fraction of the child's size, then drawn scaled up. */
    private static final float DOWNSCALE = 0.25f;

    private RenderScriptBlur blurScript;
    private final int shadowColor;
    private final float shadowRadius;
    private final float shadowDx;
    private final float shadowDy;
    private final Paint shadowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipToPadding(false);
        AppAttrs a = new AppAttrs(context, attrs, new String[] {
                "shadowview_color", "shadowview_radius", "shadowview_dx", "shadowview_dy"});
        shadowColor = a.color("shadowview_color", 0x66000000);
        shadowRadius = a.dimen("shadowview_radius", AppAttrs.Companion.dp(context, 8f));
        shadowDx = a.dimen("shadowview_dx", 0f);
        shadowDy = a.dimen("shadowview_dy", AppAttrs.Companion.dp(context, 4f));
        a.recycle();
        shadowPaint.setColorFilter(new PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN));
    }

    public RenderScriptBlur getBlurScript() {
        return blurScript;
    }

    /** Sets the blur that softens the shadow; without one no shadow is drawn. */
    public void setBlurScript(RenderScriptBlur blurScript) {
        this.blurScript = blurScript;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurScript != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                    drawShadow(canvas, child);
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    private void drawShadow(Canvas canvas, View child) {
        float blurPx = shadowRadius * DOWNSCALE;
        int margin = (int) Math.ceil(blurPx * 2);
        int w = Math.max(1, Math.round(child.getWidth() * DOWNSCALE)) + 2 * margin;
        int h = Math.max(1, Math.round(child.getHeight() * DOWNSCALE)) + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas small = new Canvas(bitmap);
        small.translate(margin, margin);
        small.scale(DOWNSCALE, DOWNSCALE);
        child.draw(small);
        blurScript.blur(bitmap, blurPx);
        int save = canvas.save();
        canvas.translate(child.getLeft() + shadowDx - margin / DOWNSCALE, child.getTop() + shadowDy - margin / DOWNSCALE);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.drawBitmap(bitmap, 0, 0, shadowPaint);
        canvas.restoreToCount(save);
        bitmap.recycle();
    }
}
