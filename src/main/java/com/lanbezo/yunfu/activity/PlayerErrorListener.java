package com.lanbezo.yunfu.activity;

import android.widget.Toast;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.c.PlayerErrorCallback;
import com.lanbezo.yunfu.f.InstallChecker;

/**
 * Handles player errors by retrying, exiting, or starting the install.
 */
class PlayerErrorListener implements PlayerErrorCallback {
    final PlayerActivity activity;

    PlayerErrorListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onRetry() {
        // Retry does nothing while there is no player.
        if (activity.player != null) {
            activity.pausePlayer();
            activity.resumePlayer();
        }
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onInstallRequired() {
        Toast.makeText(activity, activity.getString(R.string.opening_ttjs),
                Toast.LENGTH_SHORT).show();
        InstallManager.getInstance().install(
                activity,
                activity.getString(R.string.package_name),
                activity.getString(R.string.package_path),
                activity.installListener);
        // Finishes only if the package is already installed. Otherwise the player waits for
        // installListener's result.
        if (InstallChecker.isInstalled(activity)) {
            activity.finish();
        }
    }
}
