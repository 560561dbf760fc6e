package com.lanbezo.yunfu.activity;

import android.widget.Toast;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.c.PlayerInstallCallback;
import com.lanbezo.yunfu.f.InstallChecker;

/**
 * Handles player install events: a finished install restarts playback, and a required install
 * starts one.
 */
class PlayerOpenListener implements PlayerInstallCallback {
    final PlayerActivity activity;

    PlayerOpenListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onInstallDone() {
        activity.pausePlayer();
        // Pausing and then resuming restarts playback now that the install is done.
        activity.resumePlayer();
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
        // Finishes only if the package is already installed. Otherwise the player stays until
        // installListener reports.
        if (InstallChecker.isInstalled(activity)) {
            activity.finish();
        }
    }
}
