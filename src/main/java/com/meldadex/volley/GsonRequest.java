/*
 * Sends a Volley request with a JSON or form content-type header and an org.json body, then turns
 * the reply into type K. T is the body type and K the response type. getBody encodes the body, and
 * parseNetworkResponse decodes the reply with Gson unless K is String. deliverResponse passes the
 * result to a weakly held listener, which also receives errors through the base class.
 */
package com.meldadex.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meldadex.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Makes a HTTP request and returns a JSON object to a callback.
 */
public class GsonRequest<T, K> extends Request<K> {
    protected static final String PROTOCOL_CHARSET = "utf-8";
    private final Gson gson = new Gson();

    private final Class<K> clazz;
    private final Map<String, String> headers;
    private final WeakReference<ResponseListener<K>> mResponseListener;
    /**
     * Only a JSONObject instance is encoded; any other non-null T yields an empty body.
     */
    protected final T mRequestBody;
    protected static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    protected static final String PROTOCOL_CONTENT_TYPE_FORM =
            String.format("application/x-www-form-urlencoded; charset=%s", PROTOCOL_CHARSET);
    String url;
    /**
     * Content-type header value, JSON by default and switched by setBodyContentTypeToFormData.
     */
    String ContentType;

    public GsonRequest(int method, String url, Class<K> clazz, T mRequestBody,
                       ResponseListener<K> listener) {
        super(method, url, listener);
        this.url = url;
        this.clazz = clazz;
        this.headers = new HashMap<String, String>();
        this.mRequestBody = mRequestBody;
        this.mResponseListener = new WeakReference<ResponseListener<K>>(listener);
        ContentType = PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<K> parseNetworkResponse(NetworkResponse response) {
        Log.i("message", response.toString());
        try {
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            LogUtils.appLogs("JSON RESPONSE", json);
            LogUtils.appLogs("com.meldadex.Rupiyacontentapp.volley JSON RESPONSE ", url + json);
            // Only String.class bypasses Gson and returns the decoded text as is; malformed JSON
            // for any other type becomes a ParseError below.
            return Response.success(
                    (clazz == String.class) ? (K) json : gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ParseError pe = new ParseError(response);
            pe.initCause(e);
            VolleyLog.e("Error Unsupported encoding", e);
            return Response.error(pe);
        } catch (JsonSyntaxException e) {
            Log.e("check", "Errr or " + e.getMessage());
            e.printStackTrace();
            ParseError pe = new ParseError(response);
            pe.initCause(e);
            VolleyLog.e("Error Parsing JSON", e);
            Log.e("volley error", url + Log.getStackTraceString(e));
            return Response.error(pe);
        }
    }

    @Override
    protected void deliverResponse(K response) {
        // A collected listener means the result is discarded without notice.
        ResponseListener<K> response_listner = mResponseListener.get();
        if (response_listner != null) {
            response_listner.onSuccessResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return ContentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body sends zero bytes, so the request goes out with an empty body.
        if (mRequestBody == null) return new byte[0];

        try {
            if (mRequestBody instanceof JSONObject) {
                String dd = ((JSONObject) mRequestBody).toString();
                Log.e("Request Body", dd);
                return dd.getBytes(PROTOCOL_CHARSET);
            }
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
        // Reached for bodies that are not a JSONObject and after an encoding failure.
        return new byte[0];
    }

    public void putHeaders(String key, String value) {
        if (headers != null) {
            headers.put(key, value);
        }
    }

    /**
     * Changes only the declared content type; getBody still sends the JSONObject's JSON text
     * either way.
     */
    public void setBodyContentTypeToFormData(Boolean isFormData) {
        if (isFormData) {
            this.ContentType = PROTOCOL_CONTENT_TYPE_FORM;
        } else {
            this.ContentType = PROTOCOL_CONTENT_TYPE;
        }
    }
}
