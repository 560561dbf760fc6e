package com.lanbezo.yunfu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.a.AlbumAdapter;
import com.lanbezo.yunfu.f.AlbumParser;
import com.torvizo.net.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Fills AlbumDetailsActivity once the details request succeeds. onFailure does nothing, so the
 * loading layout stays shown.
 */
class AlbumDetailsLoadCallback extends JsonResponseHandler {
    final AlbumDetailsActivity albumActivity;
    final RelativeLayout layout;
    final boolean autoPlay;

    AlbumDetailsLoadCallback(AlbumDetailsActivity albumDetailsActivity, RelativeLayout layout, boolean autoPlay) {
        this.albumActivity = albumDetailsActivity;
        this.layout = layout;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onFailure(int statusCode, String errorNo) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean async) {
        layout.setVisibility(View.GONE);
        albumActivity.albumDetail = AlbumParser.parse(response, albumActivity);
        // episodes must be set before autoPlayEpisode and the adapter read it.
        albumActivity.episodes = albumActivity.albumDetail.episodes;
        if (autoPlay) {
            albumActivity.autoPlayEpisode(albumActivity.episodes);
        }

        AlbumAdapter adapter = new AlbumAdapter(albumActivity,
                albumActivity.episodes, albumActivity.albumDetail, albumActivity.pos,
                albumActivity.type, autoPlay, albumActivity.key);
        albumActivity.episodeList.setAdapter(adapter);
        TextView jianjie = albumActivity.findViewById(R.id.album_details_jianjie);
        // A null or empty description hides the intro text view instead of showing it blank.
        if (!TextUtils.isEmpty(albumActivity.albumDetail.description)) {
            jianjie.setText(albumActivity.albumDetail.description);
        } else {
            jianjie.setVisibility(View.GONE);
        }
        // getChildAt(0) is null while the list has no rows, so focus moves only when a first row
        // exists.
        if (albumActivity.episodeList.getChildAt(0) != null) {
            albumActivity.episodeList.getChildAt(0).requestFocus();
        }
    }

}
