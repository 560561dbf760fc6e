package com.lanbezo.yunfu.activity;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.e.AlbumItem;
import com.lanbezo.yunfu.f.AppInitializer;
import com.sun.net.httpserver.HttpServer;
import com.torvizo.sdk.*;
import com.umeng.analytics.MobclickAgent;

import albumserver.AlbumServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PARTNER = "com.lanbezo.ttjs";
    final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final ActivityController<ShowActivity> showController = Robolectric.buildActivity(ShowActivity.class);
    private ShowActivity show;
    private AlbumDetailsActivity details;
    private ActivityController<PlayerActivity> playerController;
    private PlayerActivity player;
    private ShadowVideoView device;

    static HttpServer startServer(Context context) throws Exception {
        return AlbumServer.start(Uri.parse(context.getString(R.string.album_server)).getPort());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Waits for what other threads post to the main looper. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 160 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void installPartnerApp() throws Exception {
        ComponentName main = new ComponentName(PARTNER, "Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The activities started so far, the last first. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void start(boolean albumLoaded) {
        show = showController.setup().get();
        ShowActivity.albumInfo = albumLoaded ? new AlbumItem() : null;
    }

    private void assertDetailsOpened() {
        assertEquals(AlbumDetailsActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(show.isFinishing());
    }

    private String prompt() {
        return show.progressText.getText().toString();
    }

    @Test
    public void posterIsFreedOnStopAndReloadedOnStart() {
        start(false);
        View root = show.findViewById(R.id.root);
        Bitmap poster = ((BitmapDrawable) root.getBackground()).getBitmap();
        assertEquals(R.drawable.poster, shadowOf(poster).getCreatedFromResId());
        showController.stop();
        assertTrue(poster.isRecycled());
        showController.restart();
        assertFalse(((BitmapDrawable) root.getBackground()).getBitmap().isRecycled());
    }

    @Test
    public void loadsAlbumAndOpensDetailsTwoSecondsAfterCreate() throws Exception {
        ShowActivity.albumInfo = null;
        server = startServer(app);
        show = showController.setup().get();
        idleUntil(() -> ShowActivity.albumInfo != null);
        assertNull(next());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Bundle[{key=0.1355, pos=7, name=Mountain Stories, type=tv, has_more=1}]",
                shadowOf(app).peekNextStartedActivity().getExtras().toString());
        assertDetailsOpened();
    }

    @Test
    public void withoutAlbumTimeoutAndBackOnlyToastAndWithItBackOpensDetails() {
        start(false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(show.getString(R.string.onloadfailure), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        ShowActivity.albumInfo = new AlbumItem();
        show.onBackPressed();
        assertDetailsOpened();
    }

    @Test
    public void buttonShowsPromptHandsApkToInstallerAndIgnoresQuickSecondPress() throws Exception {
        start(true);
        show.findViewById(R.id.button).performClick();
        assertEquals(show.getString(R.string.opening_ttjs), prompt());
        // No silent install here: the system installer gets the APK (2).
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(show.getFileStreamPath("ttjs.apk").getPath(), next().getData().getPath());
        assertEquals(View.VISIBLE, show.promptLayout.getVisibility());
        show.findViewById(R.id.button).performClick();
        assertEquals(show.getString(R.string.opening_ttjs2), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void missingApkShowsFailureInPrompt() throws Exception {
        start(false);
        show.deleteFile("ttjs.apk");
        show.findViewById(R.id.button).performClick();
        String failed = show.getString(R.string.failed_to_open_ttjs);
        idleUntil(() -> failed.equals(prompt()));
        assertEquals(failed, prompt());
    }

    private void open(String pos, Bundle savedState) throws Exception {
        server = server == null ? startServer(app) : server;
        ActivityController<AlbumDetailsActivity> controller = Robolectric.buildActivity(AlbumDetailsActivity.class,
                new Intent().putExtra("pos", pos).putExtra("type", "tv").putExtra("key", "0.1355"));
        details = (savedState == null ? controller.setup() : controller.setup(savedState)).get();
        idleUntil(() -> details.albumDetail != null);
    }

    private int visibility(int id) {
        return details.findViewById(id).getVisibility();
    }

    private QuitConfirmActivity askToQuit() {
        details.onBackPressed();
        return Robolectric.buildActivity(QuitConfirmActivity.class, next()).setup().get();
    }

    @Test
    public void detailsShowDescriptionAndEpisodesFocusFirstRowAndPlayFirstEpisode() throws Exception {
        open("7", null);
        assertEquals(View.GONE, visibility(R.id.loading));
        TextView jianjie = details.findViewById(R.id.album_details_jianjie);
        assertEquals("Short films about the mountains.", jianjie.getText().toString());
        assertEquals("Episode 2: The Lake", details.episodeList.getItemAtPosition(1).toString());
        assertTrue(details.episodeList.hasFocus());
        assertEquals(0, details.episodeList.getSelectedItemPosition());
        assertEquals(app.getString(R.string.album_server) + "video/7-1.mp4", next().getStringExtra("url"));
    }

    @Test
    public void emptyAlbumHidesDescriptionAndPlaysNothingAndFailedRequestKeepsLoadingLayout() throws Exception {
        open("8", null);
        assertEquals(View.GONE, visibility(R.id.album_details_jianjie));
        assertNull(next());
        open("9", null);
        assertEquals(View.VISIBLE, visibility(R.id.loading));
    }

    @Test
    public void recreatedDetailsDoNotAutoPlayAndChosenEpisodeInstallsPartnerApp() throws Exception {
        open("7", new Bundle());
        assertNull(next());
        AppInitializer.getInstance().init(app);
        details.episodeList.performItemClick(null, 0, 0);
        assertTrue(details.adbInstall);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", next().getType());
        installPartnerApp();
        new AlbumInstallCallback(details).onInstallResult(1);
        assertEquals(PARTNER, next().getPackage());
    }

    @Test
    public void quitConfirmationBackKeepsDetailsAndOkQuits() throws Exception {
        open("9", null);
        QuitConfirmActivity quit = askToQuit();
        quit.onBackPressed();
        assertEquals(R.anim.left_out, shadowOf(quit).getPendingTransitionExitAnimationResourceId());
        shadowOf(details).receiveResult(quit.getIntent(), shadowOf(quit).getResultCode(), null);
        assertFalse(details.isFinishing());
        quit = askToQuit();
        quit.findViewById(R.id.btn_mask).performClick();
        shadowOf(details).receiveResult(quit.getIntent(), shadowOf(quit).getResultCode(), null);
        assertTrue(details.isFinishing());
    }

    /** Robolectric's VideoView plays nothing: the test plays the device's part. */
    private void play() {
        playerController = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("url", "video.mp4")).setup();
        player = playerController.get();
        device = shadowOf(player.player);
        device.setDuration(200000);
        device.getOnPreparedListener().onPrepared(null);
    }

    private String progressAt(int millis) {
        player.player.seekTo(millis);
        ShadowLooper.idleMainLooper(74, TimeUnit.MILLISECONDS);
        return player.progressText.getText().toString();
    }

    private void chooseOnErrorPrompt(int button) {
        device.getOnErrorListener().onError(null, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void assertRestarted() {
        assertEquals(ShadowVideoView.PAUSE, device.getPrevVideoState());
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void loadedVideoShowsOverlayAndPercentPlayedThatNeverGoesDownUntilItsEndFinishes() {
        play();
        assertEquals(2, ((ViewGroup) player.findViewById(android.R.id.content)).getChildCount());
        assertEquals("050.0", progressAt(100000));
        assertEquals("050.0", progressAt(40000));
        assertEquals("075.5", progressAt(151000));
        device.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void errorPromptRetriesInstallsOrExits() {
        play();
        chooseOnErrorPrompt(BUTTON_POSITIVE);
        assertRestarted();
        chooseOnErrorPrompt(BUTTON_NEUTRAL);
        assertEquals(player.getString(R.string.opening_ttjs), ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        chooseOnErrorPrompt(BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void previewEndAsksForPartnerAppAndItsInstallRestartsPlayback() throws Exception {
        AppInitializer.getInstance().init(app);
        play();
        ShadowLooper.idleMainLooper(PlayerActivity.PREVIEW_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(player.getString(R.string.opening_ttjs), ShadowToast.getTextOfLatestToast());
        idleUntil(player::isFinishing);
        assertTrue(player.isFinishing());
        installPartnerApp();
        playerController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertRestarted();
    }

    @Test
    public void message296RunsPendingCallbackOnceAnd295KeepsResumeOne() {
        play();
        int[] runs = new int[2];
        player.pendingCallback = () -> runs[0]++;
        player.resumeCallback = () -> runs[1]++;
        PlayerMessageHandler handler = new PlayerMessageHandler(player);
        for (int i = 0; i < 2; i++) {
            handler.sendEmptyMessage(296);
            handler.sendEmptyMessage(295);
        }
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[] {1, 2}, runs);
    }

    /** Records what the app reports to the analytics SDK. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> reports = new ArrayList<>();

        @Implementation
        protected static void onResume(Context context) {
            reports.add("onResume " + context);
        }

        @Implementation
        protected static void onPause(Context context) {
            reports.add("onPause " + context);
        }
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class)
    public void everyScreenReportsResumeAndPause() {
        List<String> expected = new ArrayList<>();
        for (Class<? extends Activity> screen : List.of(ShowActivity.class,
                AlbumDetailsActivity.class, PlayerActivity.class, QuitConfirmActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().pause().get();
            expected.addAll(List.of("onResume " + activity, "onPause " + activity));
        }
        assertEquals(expected, ShadowMobclickAgent.reports);
    }

    @Test
    public void sdkIdsAreTheIdsOfTheirLayoutsAndViews() {
        assertArrayEquals(new int[] {R.layout.activity_install, R.layout.wk_toast, R.id.icon, R.id.text},
                new int[] {LayoutIds.activity_install, LayoutIds.wk_toast, ViewIds.icon, ViewIds.text});
        View toast = LayoutInflater.from(app).inflate(LayoutIds.wk_toast, null);
        assertTrue(toast.findViewById(ViewIds.icon) instanceof ImageView);
        assertTrue(toast.findViewById(ViewIds.text) instanceof TextView);
    }
}
