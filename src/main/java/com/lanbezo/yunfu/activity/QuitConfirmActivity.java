package com.lanbezo.yunfu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.lanbezo.chanhou.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Confirmation screen shown before quitting. The OK button's listener finishes it with result code
 * 1, while Back finishes it without setting a result.
 */
public class QuitConfirmActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quit_confirm_activity);

        Button button = findViewById(R.id.btn_mask);
        button.setOnClickListener(new QuitOkClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MobclickAgent.onEvent(this, "quit_application_back");
        // Runs after super.onBackPressed() has finished the activity, so it leaves with the
        // left_out animation and no enter animation.
        overridePendingTransition(0, R.anim.left_out);
    }
}
