package com.lanbezo.yunfu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.InstallResultListener;
import com.lanbezo.yunfu.d.DataLoader;
import com.lanbezo.yunfu.e.AlbumItem;
import com.lanbezo.yunfu.f.AppInitializer;
import com.lanbezo.yunfu.f.BitmapUtils;
import com.lanbezo.yunfu.f.InstallChecker;
import com.umeng.analytics.MobclickAgent;

/**
 * Splash screen. It loads album info, then moves on to AlbumDetailsActivity after a 2 s timeout,
 * on Back, or from the button.
 */
public class ShowActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rootLayout;
	private Handler handler;
	private long lastClickTime;
	/**
	 * Static and written by ShowAlbumCallback. It stays null until that load succeeds, and
	 * ShowMessageHandler and ShowInstallListener read it too.
	 */
	static AlbumItem albumInfo;
	private Button installButton;
	/**
	 * Forwards the album fields as string extras. "key" is always the same constant.
	 */
	final void startDetailsActivity(String hasMore, String pos,String type,
			String name, Class albumDetailsActivityClass) {
		Intent intent = new Intent(ShowActivity.this,
				albumDetailsActivityClass);
		intent.putExtra("has_more", hasMore);
		intent.putExtra("pos", pos);
		intent.putExtra("type", type);
		intent.putExtra("name", name);
		intent.putExtra("key", "0.1355");

		startActivity(intent);
	}
	private InstallResultListener installListener = new ShowInstallListener(this);
	LinearLayout promptLayout;
	TextView progressText;

	private void initViews() {
		rootLayout = findViewById(R.id.root);

		installButton = findViewById(R.id.button);
		installButton.setVisibility(View.GONE);
		installButton.setOnClickListener(this);
		// Relies on handler being created before initViews() in onCreate. Otherwise no timeout
		// message is sent and the screen never advances by itself.
		scheduleLoadTimeout();

		promptLayout = findViewById(R.id.ttjs_prompt);
		promptLayout.setVisibility(View.GONE);

		progressText = findViewById(R.id.progress_prompt);
	}
	private void scheduleLoadTimeout() {
		if (handler != null) {
			// Message 320 is handled by ShowMessageHandler 2000 ms later.
			handler.sendEmptyMessageDelayed(320, 2000L);
		}
	}
	/**
	 * Back continues to the album details only once album info has loaded. Until then it stays
	 * here and shows the load-failure toast.
	 */
	@Override
	public void onBackPressed() {
		if (albumInfo != null) {
			startDetailsActivity(albumInfo.hasMore, albumInfo.pos,
					albumInfo.type, albumInfo.name, AlbumDetailsActivity.class);
			finish();
		} else {
			Toast.makeText(ShowActivity.this,
					getString(R.string.onloadfailure), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show2);
		handler = new ShowMessageHandler(this);
		initViews();
		DataLoader.getInstance().load(this,new ShowAlbumCallback(this));
		AppInitializer.getInstance().init(this);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button:
			// Allows one install attempt per 10000 ms. Quicker presses only show a toast.
			if (System.currentTimeMillis() - lastClickTime > 10000) {
				lastClickTime = System.currentTimeMillis();
				MobclickAgent.onEvent(ShowActivity.this,
						"showActivity_click_ttjs");
				if (promptLayout != null && progressText != null) {
					promptLayout.setVisibility(View.VISIBLE);
					progressText.setText(getString(R.string.opening_ttjs));
				}
				InstallManager.getInstance().install(ShowActivity.this,
						getString(R.string.package_name),
						getString(R.string.package_path), installListener);
				// If the package is already installed, continue at once instead of waiting for the
				// install listener.
				if (InstallChecker.isInstalled(ShowActivity.this)) {
					if (albumInfo != null) {
						startDetailsActivity(albumInfo.hasMore,
								albumInfo.pos, albumInfo.type, albumInfo.name,
								AlbumDetailsActivity.class);
						finish();
					}
				}
			} else {
				Toast.makeText(ShowActivity.this,
						getString(R.string.opening_ttjs2), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Bitmap bitmap = BitmapUtils.load(this, R.drawable.poster);
		rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with onStart. The poster bitmap is held only while visible and is reloaded on
		// every start.
		BitmapUtils.recycle(rootLayout);
	}

}
