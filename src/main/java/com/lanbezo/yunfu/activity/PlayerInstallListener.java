package com.lanbezo.yunfu.activity;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.InstallResultListener;
import com.umeng.analytics.MobclickAgent;

class PlayerInstallListener implements InstallResultListener {
    final PlayerActivity activity;

    PlayerInstallListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    /**
     * Results 1 and 2 close the player, and 1 also opens the installed app. Result 3 only logs the
     * event and leaves the player open.
     */
    @Override
    public void onInstallResult(int result) {
        switch (result) {
            case 1:
                MobclickAgent.onEvent(activity, "adb_install_success");
                InstallManager.getInstance().openApp(
                        activity,
                        activity.getString(R.string.package_name));
                activity.finish();
                break;
            case 2:
                MobclickAgent.onEvent(activity, "install_system_ui");
                activity.finish();
                break;
            case 3:
                MobclickAgent.onEvent(activity, "install_failed");
                break;
        }
    }
}
