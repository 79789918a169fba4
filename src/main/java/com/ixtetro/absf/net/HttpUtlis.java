package com.ixtetro.absf.net;

import com.dream.life.library.utlis.LogUtil;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 第三方系统请求工具 (同步, 必须在子线程调用)
 * <p>
 * getTypeData blocks until the reply arrives and returns the body text; on a network error or a
 * non-2xx status it returns "" (never null), so callers that parse the text get a parse error
 * rather than a NullPointerException. It uses NetHttpUtlis' client.
 * <ul>
 * <li>a Map is posted as a form, like NetHttpUtlis.getTypeData;</li>
 * <li>a JSONObject (org.json) or a JSON string is posted as application/json.</li>
 * </ul>
 */
public class HttpUtlis {

    private static final String TAG = "HttpUtlis";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 表单 POST
     */
    public static String getTypeData(String url, Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                Object value = entry.getValue();
                builder.add(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        return post(url, builder.build());
    }

    /**
     * JSON POST (org.json)
     */
    public static String getTypeData(String url, org.json.JSONObject object) {
        return getTypeData(url, object == null ? "{}" : object.toString());
    }

    /**
     * JSON POST
     *
     * @param json 请求体 JSON 文本
     */
    public static String getTypeData(String url, String json) {
        return post(url, RequestBody.create(JSON, json == null ? "{}" : json));
    }

    private static String post(String url, RequestBody body) {
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).post(body).build();
            LogUtil.e(TAG, "POST " + request.url());
            response = NetHttpUtlis.getInstance(null).getClient().newCall(request).execute();
            String result = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                LogUtil.e(TAG, "HTTP " + response.code() + " " + url);
                return "";
            }
            return result == null ? "" : result;
        } catch (Exception e) {
            LogUtil.e(TAG, "request failed: " + e);
            return "";
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
