package com.lanbezo.yunfu.f;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanbezo.chanhou.R;

public class InstallChecker {

    /** Whether the partner app (package_name) is installed. */
    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getString(R.string.package_name), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
