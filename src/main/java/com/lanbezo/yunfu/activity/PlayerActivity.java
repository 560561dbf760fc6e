package com.lanbezo.yunfu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.c.PlayerOverlay;
import com.lanbezo.yunfu.c.PlayerTimeoutCallback;
import com.lanbezo.yunfu.f.InstallChecker;
import com.umeng.analytics.MobclickAgent;

/** Plays the video at the "url" extra. After a free preview it asks for the partner app. */
public class PlayerActivity extends Activity {
    static final long PREVIEW_MILLIS = 300000L;
    VideoView player;
    final PlayerInstallListener installListener = new PlayerInstallListener(this);
    PlayerOverlay overlay;
    PlayerTimeoutCallback pendingCallback;
    PlayerTimeoutCallback resumeCallback;
    double ratio;
    double progress;
    TextView progressText;
    Handler progressHandler;
    final PlayerProgressTask progressTask = new PlayerProgressTask(this);
    private final Handler handler = new PlayerMessageHandler(this);
    private final PlayerErrorListener errorCallback = new PlayerErrorListener(this);
    private final PlayerOpenListener installCallback = new PlayerOpenListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        progressText = findViewById(R.id.progress);
        player = findViewById(R.id.video);
        player.setOnPreparedListener(mediaPlayer -> onLoaded());
        player.setOnCompletionListener(mediaPlayer -> new PlayerFinishListener(this).onExit());
        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            new AlertDialog.Builder(this).setMessage(R.string.play_error)
                    .setPositiveButton(R.string.retry, (dialog, which) -> errorCallback.onRetry())
                    .setNegativeButton(R.string.exit, (dialog, which) -> errorCallback.onExit())
                    .setNeutralButton(R.string.install, (dialog, which) -> errorCallback.onInstallRequired())
                    .show();
            return true;
        });
        player.setVideoPath(getIntent().getStringExtra("url"));
        player.start();
    }

    private void onLoaded() {
        // Percent per second played.
        ratio = 100000.0 / player.getDuration();
        new PlayerLoadListener(this).onLoaded();
        progressHandler = handler;
        progressHandler.post(progressTask);
        // After the preview, coming back with the partner app installed restarts playback.
        pendingCallback = () -> {
            resumeCallback = () -> {
                if (InstallChecker.isInstalled(this)) {
                    installCallback.onInstallDone();
                }
            };
            installCallback.onInstallRequired();
        };
        handler.sendEmptyMessageDelayed(296, PREVIEW_MILLIS);
    }

    void pausePlayer() {
        player.pause();
    }

    void resumePlayer() {
        player.start();
    }

    long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        handler.sendEmptyMessage(295);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler = null;
        handler.removeCallbacksAndMessages(null);
    }
}
