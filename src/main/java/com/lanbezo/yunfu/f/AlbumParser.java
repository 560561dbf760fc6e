package com.lanbezo.yunfu.f;

import android.content.Context;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.e.AlbumDetail;
import com.lanbezo.yunfu.e.AlbumItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;

public class AlbumParser {

    public static AlbumItem parse(JSONObject json) {
        AlbumItem album = new AlbumItem();
        album.hasMore = json.optString("has_more");
        album.pos = json.optString("pos");
        album.type = json.optString("type");
        album.name = json.optString("name");
        return album;
    }

    /** Video addresses may be relative to the album server. */
    public static AlbumDetail parse(JSONObject json, Context context) {
        AlbumDetail detail = new AlbumDetail();
        detail.description = json.optString("description");
        URI server = URI.create(context.getString(R.string.album_server));
        JSONArray episodes = json.optJSONArray("episodes");
        for (int i = 0; episodes != null && i < episodes.length(); i++) {
            JSONObject episode = episodes.optJSONObject(i);
            detail.episodes.add(new AlbumDetail.Episode(episode.optString("name"),
                    server.resolve(episode.optString("url")).toString()));
        }
        return detail;
    }
}
