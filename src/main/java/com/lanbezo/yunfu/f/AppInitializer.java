package com.lanbezo.yunfu.f;

import android.content.Context;

import com.lanbezo.chanhou.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    /** Copies the partner app's APK from the assets to the files folder, for InstallManager. */
    public void init(Context context) {
        String name = context.getString(R.string.package_path);
        try (InputStream in = context.getAssets().open(name);
                OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            context.deleteFile(name);
        }
    }
}
