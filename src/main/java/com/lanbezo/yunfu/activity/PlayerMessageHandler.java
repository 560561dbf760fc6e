package com.lanbezo.yunfu.activity;

import android.os.Message;

import com.lanbezo.yunfu.WeakHandler;

/**
 * Reaches the activity only through activityRef. Messages that arrive after it is gone are
 * dropped.
 */
class PlayerMessageHandler extends WeakHandler {

    public PlayerMessageHandler(PlayerActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PlayerActivity playerActivity = (PlayerActivity) activityRef.get();
        if (playerActivity != null) {
            switch (msg.what) {
                case 296:
                    // 296 fires once, because its callback is cleared afterwards. 295 keeps its
                    // callback, so it can fire again.
                    if (playerActivity.pendingCallback != null) {
                        playerActivity.pendingCallback.onTimeout();
                        playerActivity.pendingCallback = null;
                    }
                    break;
                case 295:
                    if (playerActivity.resumeCallback != null) {
                        playerActivity.resumeCallback.onTimeout();
                    }
                    break;
            }
        }
    }
}
