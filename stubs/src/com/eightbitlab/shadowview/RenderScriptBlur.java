// Stand-in for com.eightbitlab.shadowview.RenderScriptBlur (the ShadowView library, not served by
// the registry): blurs a bitmap for ShadowView. The blur is done in plain Java (three box-blur
// passes approximating a Gaussian) instead of RenderScript.
package com.eightbitlab.shadowview;

import android.graphics.Bitmap;

public class RenderScriptBlur {
    private final RenderScriptProvider provider;

    public RenderScriptBlur(RenderScriptProvider provider) {
        this.provider = provider;
    }

    /** Blurs [bitmap] in place with the given radius in pixels and returns it. */
    Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.round(radius / 2f);
        if (r < 1) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One running-sum box blur along rows (horizontal) or columns, per ARGB channel. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int stride = horizontal ? 1 : w;
            long a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * stride];
                a += p >>> 24; rr += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * stride] = (int) ((a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | (b / div));
                int add = in[base + clamp(i + r + 1, len) * stride];
                int sub = in[base + clamp(i - r, len) * stride];
                a += (add >>> 24) - (sub >>> 24);
                rr += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
