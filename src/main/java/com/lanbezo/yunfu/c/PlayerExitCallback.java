package com.lanbezo.yunfu.c;

public interface PlayerExitCallback {
    void onExit();
}
