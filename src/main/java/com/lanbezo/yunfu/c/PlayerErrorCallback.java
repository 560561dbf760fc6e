package com.lanbezo.yunfu.c;

public interface PlayerErrorCallback {
    void onRetry();

    void onExit();

    void onInstallRequired();
}
