package com.lanbezo.yunfu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.lanbezo.chanhou.R;
import com.lanbezo.yunfu.InstallManager;
import com.lanbezo.yunfu.d.DataLoader;
import com.lanbezo.yunfu.e.AlbumDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/** The album's description and episodes. Back asks whether to quit. */
public class AlbumDetailsActivity extends Activity {
    AlbumDetail albumDetail;
    List<AlbumDetail.Episode> episodes;
    String pos;
    String type;
    String key;
    ListView episodeList;
    boolean adbInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_details);
        pos = getIntent().getStringExtra("pos");
        type = getIntent().getStringExtra("type");
        key = getIntent().getStringExtra("key");
        episodeList = findViewById(R.id.episode_list);
        episodeList.setOnItemClickListener((parent, view, position, id) -> {
            adbInstall = true;
            InstallManager.getInstance().install(this, getString(R.string.package_name),
                    getString(R.string.package_path), new AlbumInstallCallback(this));
        });
        // Auto-play on the first open only, not when re-created.
        DataLoader.getInstance().load(this, "details/" + Uri.encode(type) + "/" + Uri.encode(pos)
                + "?key=" + Uri.encode(key), new AlbumDetailsLoadCallback(this,
                findViewById(R.id.loading), savedInstanceState == null));
    }

    final void autoPlayEpisode(List<AlbumDetail.Episode> episodes) {
        if (!episodes.isEmpty()) {
            startActivity(new Intent(this, PlayerActivity.class).putExtra("url", episodes.get(0).url));
        }
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, QuitConfirmActivity.class), 0);
    }

    /** Result 1 is QuitConfirmActivity's OK. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            finish();
        }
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
}
