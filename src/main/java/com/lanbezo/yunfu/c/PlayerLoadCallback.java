package com.lanbezo.yunfu.c;

public interface PlayerLoadCallback {
    void onLoaded();
}
