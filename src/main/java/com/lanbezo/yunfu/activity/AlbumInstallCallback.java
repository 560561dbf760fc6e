package com.lanbezo.yunfu.activity;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.InstallResultListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs each install result as an analytics event. Only result 1 opens the app, and only when
 * adbInstall is set.
 */
class AlbumInstallCallback implements InstallResultListener {
    final AlbumDetailsActivity activity;

    AlbumInstallCallback(AlbumDetailsActivity albumDetailsActivity) {
        this.activity = albumDetailsActivity;
    }

    @Override
    public void onInstallResult(int result) {
        switch (result) {
            case 1:
                if (activity.adbInstall) {
                    InstallManager.getInstance().openApp(activity,
                            activity.getString(R.string.package_name));
                }
                MobclickAgent.onEvent(activity, "v3_adb_install_success");
                break;
            case 2:
                MobclickAgent.onEvent(activity, "v3_install_system_ui");
                break;
            case 3:
                MobclickAgent.onEvent(activity, "install_failed");
                break;
        }
    }
}
