/*
 * Builds a Volley request whose body is either a JSON document or a multipart/form-data payload,
 * and parses the reply into a caller-chosen type. Callers add text parts and file paths through
 * the chainable add methods, and headers through putHeaders. Volley then calls getHeaders,
 * getBodyContentType and getBody to send the request, and parseNetworkResponse then
 * deliverResponse to hand back the result. getBody writes text parts, then file parts, then the
 * closing delimiter into an in-memory buffer, all framed by one boundary fixed at construction.
 * Successes reach the listener through a weak reference, and failures reach the same listener as
 * Volley's error listener.
 */
package com.meldadex.volley.GsonMultipart;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.utils.LogUtils;
import com.meldadex.volley.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Makes a HTTP Multipart request and returns a JSON object to a callback.
 */
public class GsonMultipartRequest<T> extends Request<T> {
    /**
     * Default charset for decoding replies whose headers name none, and the charset used to encode
     * JSON bodies and text part names and values.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Optional JSON body; while it is null, getBody always builds the multipart form whatever the
     * global flag says.
     */
    protected T mRequestBody;
    private final Gson gson = new Gson();
    /**
     * Target type for Gson; null (first constructor) or String.class makes parseNetworkResponse
     * hand back the raw reply text instead.
     */
    private final Class<T> clazz;
    private final Map<String, String> headers;
    /**
     * Weak, so the request does not keep the listener's owner alive; once it is collected a
     * success result is dropped silently.
     */
    private final WeakReference<ResponseListener<T>> mResponseListener;
    /**
     * Keyed by part name, so adding a name twice replaces the earlier part, and HashMap iteration
     * order decides the order parts are written.
     */
    private Map<String, MultiPartParam> mMultipartParams = null;
    private boolean isFixedStreamingMode;
    /**
     * Part name mapped to a file path; the files are read only when getBody runs, not when they
     * are added.
     */
    private Map<String, String> mFileUploads = null;
    private String url;
    /**
     * Seconds since the epoch at construction, cast to int, used as the multipart boundary;
     * requests built in the same second share one boundary.
     */
    private int curTime;
    /**
     * The boundary with two leading dashes that opens each part, e.g. boundary 12345 gives
     * delimiter lines "--12345" and a closing line "--12345--".
     */
    private String boundaryPrefixed;

    /**
     * Creates a new request with the given method (GET, POST, PUT, DELETE) and parameters.
     *
     * @param method      the request {@link Method} to use
     * @param url         URL to fetch the JSON at
     * @param listener    Listener to receive the JSON response
     */
    public GsonMultipartRequest(int method, String url,
                                ResponseListener<T> listener) {
        // The listener is also handed to Volley as the error listener, so failures reach its
        // onErrorResponse through the base class.
        super(method, url, listener);
        this.url = url;
        this.mResponseListener = new WeakReference<ResponseListener<T>>(listener);
        mMultipartParams = new HashMap<String, MultiPartParam>();
        mFileUploads = new HashMap<String, String>();
        this.headers = new HashMap<String, String>();
        this.clazz = null;
        // Each constructor fixes the boundary here, and getBodyContentType, getContentLength and
        // getBody must all see the same value or the server cannot split the parts.
        this.curTime = (int) (System.currentTimeMillis() / 1000);
        this.boundaryPrefixed = "--" + curTime;
    }


    /**
     * Same as the first constructor but with a target type, so replies are parsed with Gson unless
     * clazz is String.
     */
    public GsonMultipartRequest(int method, String url,
                                ResponseListener<T> listener, Class<T> clazz) {
        super(method, url, listener);
        this.url = url;
        this.mResponseListener = new WeakReference<ResponseListener<T>>(listener);
        mMultipartParams = new HashMap<String, MultiPartParam>();
        this.clazz = clazz;
        mFileUploads = new HashMap<String, String>();
        this.headers = new HashMap<String, String>();
        this.curTime = (int) (System.currentTimeMillis() / 1000);
        this.boundaryPrefixed = "--" + curTime;
    }

    /**
     * Only constructor that sets mRequestBody, so only its requests can be sent as JSON by
     * getBody.
     */
    public GsonMultipartRequest(int method, String url,
                                ResponseListener<T> listener, T mRequestBody, Class<T> clazz) {
        super(method, url, listener);
        this.url = url;
        this.mRequestBody = mRequestBody;
        this.mResponseListener = new WeakReference<ResponseListener<T>>(listener);
        mMultipartParams = new HashMap<String, MultiPartParam>();
        this.clazz = clazz;
        mFileUploads = new HashMap<String, String>();
        this.headers = new HashMap<String, String>();
        this.curTime = (int) (System.currentTimeMillis() / 1000);
        this.boundaryPrefixed = "--" + curTime;
    }

    /**
     * Delegates to MultipartUtils with the same delimiter and maps getBody writes from, so the
     * figure reflects whatever parts exist at the moment it is called.
     */
    public int getContentLength() {
        return MultipartUtils.getContentLengthForMultipartRequest(
                getBoundaryPrefixed(),
                getMultipartParams(),
                getFilesToUpload()
        );
    }

    @Override
    public String getBodyContentType() {
        // The header names the bare boundary, curTime, while the body frames parts with the dashed
        // form from getBoundaryPrefixed; this value is returned for JSON bodies too.
        return String.format("multipart/form-data; charset=%s; boundary=%s",
                getProtocolCharset(), getBoundary());
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Log.i("message", response.toString());
        try {
            // Decodes with the charset from the reply's Content-Type header, or UTF-8 if none is
            // given.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            LogUtils.appLogs("JSON RESPONSE", json);
            LogUtils.appLogs("com.meldadex.Rupiyacontentapp.volley JSON RESPONSE ", url + json);
            // With clazz null or String the text is cast to T unchanged; otherwise Gson maps it,
            // and malformed JSON lands in the JsonSyntaxException branch. Cache headers are taken
            // from the reply so Volley can cache it.
            return Response.success(
                    (clazz==null || clazz == String.class ) ? (T) json : gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Wrapping the cause in a ParseError sends the failure to the listener's
            // onErrorResponse instead of throwing on Volley's thread.
            ParseError pe = new ParseError(response);
            pe.initCause(e);
            VolleyLog.e("Error Unsupported encoding", e);
            return Response.error(pe);
        } catch (JsonSyntaxException e) {
            Log.e("check", "Errr or "+e.getMessage());
            e.printStackTrace();
            // Same handling as the encoding case, with the stack trace also logged against the
            // URL.
            ParseError pe = new ParseError(response);
            pe.initCause(e);
            VolleyLog.e("Error Parsing JSON", e);
            Log.e("error", url + Log.getStackTraceString(e));
            Log.d("volley error", url + Log.getStackTraceString(e));
            return Response.error(pe);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // get() returns null once the listener has been garbage collected, and the parsed result
        // is then discarded.
        ResponseListener<T> response_listner = mResponseListener.get();
        if (response_listner != null) {
            response_listner.onSuccessResponse(response);
        }
    }

    public boolean isFixedStreamingMode() {
        return isFixedStreamingMode;
    }

    public void setFixedStreamingMode(boolean fixedStreamingMode) {
        isFixedStreamingMode = fixedStreamingMode;
    }

    public String getBoundaryPrefixed() {
        return boundaryPrefixed;
    }

    /**
     * Returns the raw seconds value; getBoundaryPrefixed gives the form used inside the body.
     */
    public int getBoundary() {
        return curTime;
    }

    /**
     * Chainable; the content type is written verbatim into the part's Content-Type line.
     */
    public GsonMultipartRequest<T> addMultipartParam(String name, String contentType, String value) {
        mMultipartParams.put(name, new MultiPartParam(contentType, value));
        return this;
    }

    /**
     * Copies every entry as a part typed multipart/form-data; a name already present is
     * overwritten.
     */
    public GsonMultipartRequest<T> addMultipartParam(HashMap<String, String> map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            mMultipartParams.put((String) pair.getKey(),
                    new MultiPartParam("multipart/form-data", (String) pair.getValue()));
        }
        return this;
    }

    /**
     * Each value goes through getString; a key that throws is logged and skipped, and the
     * remaining keys are still added.
     */
    public GsonMultipartRequest<T> addMultipartParam(JSONObject obj) {
        for(Iterator<String> iter = obj.keys(); iter.hasNext();) {
            String key = iter.next();
            try {
                mMultipartParams.put(key,
                        new MultiPartParam("multipart/form-data", obj.getString(key)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Only records paths; existence is checked later, when buildUploadParts runs inside getBody.
     */
    public GsonMultipartRequest<T> addMultipartFiles(HashMap<String, String> map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            mFileUploads.put((String) pair.getKey(), (String) pair.getValue());
        }
        return this;
    }

    /**
     * Headers put before Volley reads getHeaders are sent, and a repeated key keeps the last
     * value.
     */
    public void putHeaders(String key, String value) {
        if (this.headers != null) {
            this.headers.put(key, value);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Log.e("Request Header", headers.toString());
        // Every constructor creates the map, so the map filled by putHeaders is what is returned,
        // possibly empty.
        return this.headers != null ? this.headers : super.getHeaders();
    }

    /**
     * Same as addMultipartParam with the content type fixed to text/plain.
     */
    public GsonMultipartRequest<T> addStringParam(String name, String value) {
        mMultipartParams.put(name, new MultiPartParam("text/plain", value));
        return this;
    }

    /**
     * Single-file form of addMultipartFiles; reusing a name replaces the earlier path.
     */
    public GsonMultipartRequest<T> addFile(String name, String filePath) {
        mFileUploads.put(name, filePath);
        return this;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect the next getBody and
     * getContentLength.
     */
    public Map<String, MultiPartParam> getMultipartParams() {
        return mMultipartParams;
    }

    public String getProtocolCharset() {
        return PROTOCOL_CHARSET;
    }

    public Map<String, String> getFilesToUpload() {
        return mFileUploads;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A process-wide flag picks between a JSON body and a multipart body. It stays set after a
        // JSON call, so a request without a JSON body is built as multipart whatever the flag. A
        // body that is not a JSONObject is serialised with Gson. After an unencodable body the flag
        // is cleared, so later requests fall back to multipart.
        if (MeldadexBot.getInstance().isSendJsonObject() && mRequestBody != null) {
            // A JSONObject is sent via its own toString rather than Gson, so its structure goes
            // out as org.json prints it.
            try {
                if (mRequestBody instanceof JSONObject) {
                    String dd = ((JSONObject) mRequestBody).toString();
                    Log.e("Request Body", dd);
                    Log.d("Request Body", dd);
                    return dd.getBytes(PROTOCOL_CHARSET);
                }
                return gson.toJson(mRequestBody).getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
            MeldadexBot.getInstance().setSendJsonObject(false);
            return new byte[0];
        } else {
            // The whole body, file contents included, is built in memory before it is handed to
            // Volley.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                buildParts(dos);
                LogUtils.appLogs("JSON RESPONSE", bos.toString());
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return super.getBody();
            }
        }
    }

    /**
     * Writes all string parts, then all file parts, then the closing boundary.
     *
     * @param dos data output stream handle to file
     * @throws IOException
     */
    private void buildParts(DataOutputStream dos) throws IOException {
        // Either map may be empty; with both empty the body is just the closing delimiter line,
        // e.g. "--12345--" followed by CRLF.
        Map<String, MultiPartParam> params = getMultipartParams();
        if (params != null && params.size() > 0) {
            buildTextParts(dos, params);
        }

        Map<String, String> files = getFilesToUpload();
        if (files != null && files.size() > 0) {
            buildUploadParts(dos, files);
        }

        // The two trailing dashes turn the delimiter into the closing one that ends the multipart
        // body.
        dos.writeBytes(getBoundaryPrefixed() + "--");
        dos.writeBytes("\r\n");
    }

    /**
     * @param dos    data output stream handle to file
     * @param params string parts to write
     * @throws IOException
     */
    private void buildTextParts(DataOutputStream dos, Map<String, MultiPartParam> params)
            throws IOException {
        for (Map.Entry<String, MultiPartParam> entry : params.entrySet()) {

            MultiPartParam mp = entry.getValue();
            String urlPath = entry.getKey();

            buildStringPart(dos, urlPath, mp);

        }
    }

    /**
     * @param dataOutputStream data output stream handle to file
     * @param urlPath          part names mapped to the paths of the files to upload
     * @throws IOException
     */
    private void buildUploadParts(DataOutputStream dataOutputStream, Map<String, String> urlPath)
            throws IOException {
        // Each path is checked just before its part is written; the first missing or directory
        // path throws IOException and aborts the whole body, even after earlier parts were
        // written.
        for (Map.Entry<String, String> entry : urlPath.entrySet()) {
            String path = entry.getValue();
            File file = new File(path);
            if (!file.exists()) {
                Log.d("GsonMultipartRequest", "path file not found");
                throw new IOException(String.format("File not found: %s", file.getAbsolutePath()));
            }
            if (file.isDirectory()) {
                Log.d("GsonMultipartRequest", "path file is a directory");
                throw new IOException(String.format("File is a directory: %s", file.getAbsolutePath()));
            }
            // The part name is the map key, and the filename sent is only the last path element
            // from File.getName.
            buildDataPart(dataOutputStream, entry.getKey(), file);
        }
    }

    /**
     * @param dataOutputStream data output stream handle to file
     * @param parameterName    name of input parameter
     * @param value            value of input parameter
     * @throws IOException
     */
    private void buildStringPart(DataOutputStream dataOutputStream, String parameterName,
                                 MultiPartParam value) throws IOException {

        // The name and value are encoded in the declared charset so non-ASCII text is kept.
        dataOutputStream.writeBytes(getBoundaryPrefixed());
        // Each text part is a delimiter line, a Content-Disposition line, a Content-Type line, a
        // blank line, the value and CRLF; e.g. name "age", text/plain, "30" yields "--12345", the
        // disposition line, "Content-Type: text/plain", an empty line, then "30".
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.write(String.format("Content-Disposition: form-data; name=\"%s\"", parameterName).getBytes(PROTOCOL_CHARSET));
        dataOutputStream.writeBytes("\r\n");
        // writeBytes keeps only the low byte of each char, so the content type has to be ASCII.
        dataOutputStream.writeBytes("Content-Type: " + value.contentType);
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.write(value.value.getBytes(PROTOCOL_CHARSET));
        dataOutputStream.writeBytes("\r\n");
    }

    /**
     * @param dataOutputStream data output stream handle to file
     * @param parameterName    name of input parameter
     * @param file             handle to file that we wish to upload
     * @throws IOException
     */
    private void buildDataPart(DataOutputStream dataOutputStream, String parameterName, File file)
            throws IOException {
        // File parts always declare application/octet-stream and binary transfer encoding,
        // whatever the file holds.
        dataOutputStream.writeBytes(getBoundaryPrefixed());
        dataOutputStream.writeBytes("\r\n");
        // Written with writeBytes, so only the low byte of each character in the name and filename
        // reaches the stream.
        dataOutputStream.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", parameterName, file.getName()));
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes("Content-Type: application/octet-stream");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes("Content-Transfer-Encoding: binary");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes("\r\n");

        BufferedInputStream bis = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            file.length();
            bis = new BufferedInputStream(fileInputStream);
            // Copies the file in 1 KB chunks straight into the body; read returns -1 at end of
            // file, which stops the loop.
            byte[] buff = new byte[1024];
            int bytesRead = -1;

            while ((bytesRead = bis.read(buff)) > 0) {
                dataOutputStream.write(buff, 0, bytesRead);
            }
        } finally {
            // Closing the buffered stream also closes the FileInputStream beneath it; a close
            // failure is only logged, so a completed copy is kept.
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // CRLF that ends the file data before the next delimiter or the closing one.
        dataOutputStream.writeBytes("\r\n");
    }
}
