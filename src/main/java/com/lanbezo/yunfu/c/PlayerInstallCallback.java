package com.lanbezo.yunfu.c;

public interface PlayerInstallCallback {
    void onInstallDone();

    void onInstallRequired();
}
