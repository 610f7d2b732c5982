// Stand-in for com.eightbitlab.shadowview.RenderScriptProvider (the ShadowView library, not served
// by the registry). The blur it stood behind is done in plain Java by RenderScriptBlur here
// (RenderScript is deprecated and has no native part under Robolectric), so this only keeps the
// context the app hands it.
package com.eightbitlab.shadowview;

import android.content.Context;

public class RenderScriptProvider {
    private final Context context;

    public RenderScriptProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context getContext() {
        return context;
    }
}
