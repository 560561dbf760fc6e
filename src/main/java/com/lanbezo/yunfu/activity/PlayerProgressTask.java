package com.lanbezo.yunfu.activity;

import java.text.DecimalFormat;

import com.lanbezo.yunfu.f.TimeConverter;

class PlayerProgressTask implements Runnable {
    final PlayerActivity activity;

    PlayerProgressTask(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void run() {
        final long position = activity.getPosition();
        double progress = TimeConverter.convert(position);
        progress *= activity.ratio;
        progress *= 60;
        // Progress never goes down. A non-positive position or a smaller value keeps the previous
        // figure.
        if (position > 0 && progress > activity.progress) {
            activity.progress = progress;
        } else {
            progress = activity.progress;
        }
        // Always at least three integer digits and one decimal; for example, 7.26 shows as
        // "007.3".
        DecimalFormat format = new DecimalFormat("##000.0");
        activity.progressText.setText(format.format(progress));
        activity.progress = progress;
        // Reposts itself every 74 ms until progressHandler is null.
        if (activity.progressHandler != null) {
            activity.progressHandler.postDelayed(activity.progressTask,
                    74L);
        }
    }
}
