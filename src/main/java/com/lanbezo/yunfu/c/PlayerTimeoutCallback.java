package com.lanbezo.yunfu.c;

public interface PlayerTimeoutCallback {
    void onTimeout();
}
