package com.lanbezo.yunfu.activity;

import android.os.Message;
import android.widget.Toast;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.WeakHandler;

class ShowMessageHandler extends WeakHandler {

	public ShowMessageHandler(ShowActivity activity) {
		super(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ShowActivity show = (ShowActivity) activityRef.get();
		if (show != null) {
			switch (msg.what) {
			// The 2 s timeout from scheduleLoadTimeout. Without album info it only shows a toast,
			// and nothing reschedules it.
			case 320:
				if (ShowActivity.albumInfo != null) {
					show.startDetailsActivity(ShowActivity.albumInfo.hasMore,
							ShowActivity.albumInfo.pos, ShowActivity.albumInfo.type,
							ShowActivity.albumInfo.name,
							AlbumDetailsActivity.class);
					show.finish();
				} else {
					Toast.makeText(show,
							show.getString(R.string.onloadfailure),
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
}
