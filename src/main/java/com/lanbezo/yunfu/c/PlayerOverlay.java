package com.lanbezo.yunfu.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

/** A plain translucent view over the video. */
public class PlayerOverlay {
    private final View view;

    public PlayerOverlay(Activity activity) {
        view = new View(activity);
        view.setBackgroundColor(0x33000000);
    }

    public void show() {
        ((Activity) view.getContext()).addContentView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
