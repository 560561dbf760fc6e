package com.lanbezo.yunfu.a;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbezo.yunfu.e.AlbumDetail;

import java.util.List;

/** One row per episode, showing its name. */
public class AlbumAdapter extends ArrayAdapter<AlbumDetail.Episode> {

    public AlbumAdapter(Context context, List<AlbumDetail.Episode> episodes, AlbumDetail albumDetail,
            String pos, String type, boolean autoPlay, String key) {
        super(context, android.R.layout.simple_list_item_1, episodes);
    }
}
