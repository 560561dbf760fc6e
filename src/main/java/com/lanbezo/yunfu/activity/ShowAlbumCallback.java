package com.lanbezo.yunfu.activity;

import org.json.JSONObject;

import com.lanbezo.yunfu.f.AlbumParser;
import com.torvizo.net.JsonResponseHandler;

class ShowAlbumCallback extends JsonResponseHandler {

	final ShowActivity activity;

	ShowAlbumCallback(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String errorNo) {

	}

	@Override
	public void onSuccess(int statusCode, JSONObject jsonObject, boolean async) {
		// Sets the static field that ShowActivity reads. A failure leaves it null, so Back and the
		// timeout only show a toast.
		ShowActivity.albumInfo = AlbumParser.parse(jsonObject);
	}
}
