package com.lanbezo.yunfu.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanbezo.chanhou.R;
import com.torvizo.net.JsonResponseHandler;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Fetches JSON from the album_server off the main thread for a handler on it. */
public class DataLoader {
    private static final DataLoader instance = new DataLoader();

    public static DataLoader getInstance() {
        return instance;
    }

    public void load(Context context, JsonResponseHandler handler) {
        load(context, "album", handler);
    }

    public void load(Context context, String path, JsonResponseHandler handler) {
        String url = context.getString(R.string.album_server) + path;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                JSONObject json = new JSONObject(
                        new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                int code = status;
                main.post(() -> handler.onSuccess(code, json, true));
            } catch (Exception e) {
                int code = status;
                main.post(() -> handler.onFailure(code, e.toString()));
            }
        }).start();
    }
}
