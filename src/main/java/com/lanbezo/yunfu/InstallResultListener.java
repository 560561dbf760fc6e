package com.lanbezo.yunfu;

public interface InstallResultListener {

    /** 1: installed silently, 2: handed to the system installer, 3: failed. */
    void onInstallResult(int result);
}
