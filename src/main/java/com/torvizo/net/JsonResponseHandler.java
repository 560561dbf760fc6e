package com.torvizo.net;

import org.json.JSONObject;

public abstract class JsonResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response, boolean async);

    public abstract void onFailure(int statusCode, String errorNo);
}
