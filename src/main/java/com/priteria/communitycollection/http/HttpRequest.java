/*
 * Volley request that posts a WiMessage's parameters as a URL-encoded form and delivers the JSON
 * reply. The constructor turns off caching, and getBody serializes the parameter map.
 * parseNetworkResponse parses the UTF-8 body and stamps it with the offset type and the request
 * tag so that HttpManager can route it. Success goes to the given listener; any failure, including
 * unparseable JSON, goes to HttpErrorListener.
 */
package com.priteria.communitycollection.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description： 对volley库的request对象进行扩展
 */
public class HttpRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> mRespnoseListener;
    private HttpErrorListener mErrorLisener;

    private Map<String, String> paramMap = null;

    /**
     * One static header map is shared by every instance, so a change to it affects all requests.
     */
    private static Map<String, String> mHeader = new HashMap<String, String>();

    private int type;

    static {
        mHeader.put("Charset", "UTF-8");
        mHeader.put("Content-Type", "application/x-www-form-urlencoded");
    }

    public HttpRequest(String url, Response.Listener<JSONObject> listener,
                       HttpErrorListener errorListener, Map<String, String> map, int typeValue,
                       int method) {
        super(method, url, errorListener);

        this.mRespnoseListener = listener;
        mErrorLisener = errorListener;
        this.paramMap = map;
        this.type = typeValue;
        // 不缓存
        this.setShouldCache(false);
        logd("httprequest");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        logd("getHeader");
        return mHeader;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return paramMap;
    }

    private void logd(String msg) {
        Log.d("HttpRequest", msg);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        logd("-->parseNetworkResponse");

        try {
            String jsonString = new String(response.data, "UTF-8");
            JSONObject responeJSON = new JSONObject(jsonString);
            // Adds 0x10000000 to the request type, so type 3 becomes 268435459, the key
            // HttpManager uses to find the result class; seq is the tag HttpManager set from the
            // message.
            responeJSON.put("type", this.type + 0x10000000);
            responeJSON.put("seq", this.getTag());
            return Response.success(responeJSON, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both decoding errors and JSON errors become a ParseError, which reaches
            // HttpErrorListener instead of the success listener.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mRespnoseListener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params != null && params.size() > 0) {
            return encodeParameters(params, getParamsEncoding());
        }
        return null;
    }

    /**
     * Joins the entries as key=value, with both parts URL-encoded in the given charset and an '&'
     * after every pair; for example, {a=1, b=x y} becomes "a=1&b=x+y&", in the map's iteration
     * order.
     */
    private static byte[] encodeParameters(Map<String, String> params,
                                           String paramsEncoding) {
        byte[] encodedParams = null;
        StringBuilder encodedString = new StringBuilder();
        if (params != null && params.size() > 0) {
            try {
                Set<Entry<String, String>> entrys = params.entrySet();

                for (Entry<String, String> entry : entrys) {
                    if (entry != null) {
                        if (encodedString != null) {
                            encodedString.append(URLEncoder.encode(
                                    entry.getKey(), paramsEncoding)
                                    + '='
                                    + URLEncoder.encode(entry.getValue(),
                                    paramsEncoding) + '&');
                        }
                    }
                }
                encodedParams = encodedString.toString().getBytes(paramsEncoding);
            } catch (UnsupportedEncodingException uee) {
                // An unknown charset name becomes an unchecked exception rather than an empty
                // body.
                throw new RuntimeException("Encoding not supported: "
                        + paramsEncoding, uee);
            }
        }
        return encodedParams;
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorLisener.onErrorResponse(error);
    }

    /**
     * Changes the type added to the reply; it matters only if called before the response is
     * parsed.
     */
    public void setType(int type) {
        this.type = type;
    }
}
