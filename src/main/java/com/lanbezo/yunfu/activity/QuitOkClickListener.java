package com.lanbezo.yunfu.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class QuitOkClickListener implements View.OnClickListener {

    final QuitConfirmActivity activity;

    QuitOkClickListener(QuitConfirmActivity quitConfirmActivity) {
        this.activity = quitConfirmActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "quit_application_ok");
        // Returns result 1 with the launching intent as data, so the caller can tell OK apart from
        // Back.
        activity.setResult(1, activity.getIntent());
        activity.finish();
    }
}
