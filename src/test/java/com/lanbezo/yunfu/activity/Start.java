package com.lanbezo.yunfu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.lanbezo.chanhou.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;

import java.time.Duration;

/** Starts the app as the README says, for 12 s, playing the device's part in playing a video. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        JUnitCore.main(Start.class.getName());
    }

    private static String texts(View view) {
        String texts = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + " | " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HttpServer server = AppTest.startServer(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int step = 0; step < 240; step++, next = AppTest.next()) {
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                if (screen != null) {
                    System.out.println("  shows " + texts(screen.getWindow().getDecorView()));
                }
                System.out.println("open " + next.getComponent().getShortClassName() + " " + next.getExtras());
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            VideoView video = screen.findViewById(R.id.video);
            if (video != null && video.getDuration() == 0) {
                shadowOf(video).setDuration(20000);
                shadowOf(video).getOnPreparedListener().onPrepared(null);
            } else if (video != null && video.isPlaying()) {
                video.seekTo(video.getCurrentPosition() + 50);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("  shows " + texts(screen.getWindow().getDecorView()));
        server.stop(0);
    }
}
