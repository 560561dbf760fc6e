package com.lanbezo.yunfu.activity;

import com.lanbezo.yunfu.c.PlayerLoadCallback;
import com.lanbezo.yunfu.c.PlayerOverlay;

class PlayerLoadListener implements PlayerLoadCallback {
    final PlayerActivity activity;

    PlayerLoadListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onLoaded() {
        // Each load creates a new overlay, replacing any earlier one held in activity.overlay.
        activity.overlay = new PlayerOverlay(activity);
        activity.overlay.show();
    }
}
