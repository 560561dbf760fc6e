package com.lanbezo.yunfu.activity;

import android.view.View;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.InstallResultListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Reacts to install results on the splash screen by updating the prompt and moving on.
 */
class ShowInstallListener implements InstallResultListener {
	final ShowActivity activity;

	ShowInstallListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInstallResult(int result) {
		switch (result) {
		// On 1: hide the prompt, open the app, then continue to the details if album info has
		// loaded.
		case 1:
			MobclickAgent.onEvent(activity, "v3_adb_install_success");
			if (activity.promptLayout != null) {
				activity.promptLayout.setVisibility(View.GONE);
			}
			InstallManager.getInstance().openApp(activity,
					activity.getString(R.string.package_name));
			if (ShowActivity.albumInfo != null) {
				activity.startDetailsActivity(
						ShowActivity.albumInfo.hasMore, ShowActivity.albumInfo.pos,
						ShowActivity.albumInfo.type, ShowActivity.albumInfo.name,
						AlbumDetailsActivity.class);
				activity.finish();
			}
			break;
		// Only logged, and the prompt keeps showing the opening text.
		case 2:
			MobclickAgent.onEvent(activity, "v3_install_system_ui");
			break;
		// On 3, the prompt is reused to show the failure text.
		case 3:
			MobclickAgent.onEvent(activity, "install_failed");
			if (activity.promptLayout != null && activity.progressText != null) {
				activity.promptLayout.setVisibility(View.VISIBLE);
				activity.progressText.setText(activity
						.getString(R.string.failed_to_open_ttjs));
			}
			break;
		}
	}
}
