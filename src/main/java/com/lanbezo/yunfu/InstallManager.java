package com.lanbezo.yunfu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class InstallManager {
    private static final InstallManager instance = new InstallManager();

    public static InstallManager getInstance() {
        return instance;
    }

    /** Opens packageName if it is installed, else installs the APK at packagePath in the files folder. */
    public void install(Context context, String packageName, String packagePath,
            InstallResultListener listener) {
        if (openApp(context, packageName)) {
            return;
        }
        File apk = context.getFileStreamPath(packagePath);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean silent = apk.isFile() && installSilently(apk);
            main.post(() -> listener.onInstallResult(silent ? 1 : openInstaller(context, apk)));
        }).start();
    }

    private boolean installSilently(File apk) {
        try {
            return Runtime.getRuntime().exec(new String[] {"pm", "install", "-r", apk.getPath()}).waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    private int openInstaller(Context context, File apk) {
        try {
            if (apk.isFile()) {
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return 2;
            }
        } catch (ActivityNotFoundException e) {
        }
        return 3;
    }

    /** Starts the package's launch intent; false when it is not installed. */
    public boolean openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
        return intent != null;
    }
}
