// Stands in for the Baidu ad SDK's ad loading, which can't be had: every ad it serves is a blank
// placeholder view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class AdLoader {
    public interface Listener {
        void onAdLoaded(View ad);

        void onAdFailed(int code, String message);
    }

    private AdLoader() {
    }

    public static void load(Context context, String codeId, Listener listener) {
        View ad = new View(context);
        ad.setBackgroundColor(Color.LTGRAY);
        listener.onAdLoaded(ad);
    }
}
