package com.lanbezo.yunfu.activity;

import com.lanbezo.yunfu.c.PlayerExitCallback;

/**
 * Closes the player activity when the player asks to exit.
 */
class PlayerFinishListener implements PlayerExitCallback {
    final PlayerActivity activity;

    PlayerFinishListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
