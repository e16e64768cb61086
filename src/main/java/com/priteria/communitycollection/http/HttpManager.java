/*
 * Sends app messages (WiMessage) over HTTP through Volley and routes the JSON replies back to the
 * control layer. A lazily created singleton owns one background HandlerThread, whose handler
 * unpacks a WiMessage from each Android Message and calls sendMessage, and one Volley
 * RequestQueue. sendMessage turns the message's fields into parameters, resolves the URL from its
 * type and queues either a multipart upload or a plain HttpRequest tagged with the message's seq.
 * On success MyHttpResponse maps the reply's type to a registered BaseControlVo, deserializes the
 * JSON into that class and hands it to OpeationBase.receiveResult; failures go to
 * HttpErrorListener.
 */
package com.priteria.communitycollection.http;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.control.ControlRegister;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.message.BaseControlVo;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.utils.FastJsonTools;

import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

/***
 * 
 * @description： httpmanager
 * 
 */
public class HttpManager {
    public static HttpManager instance;
    public static String TAG = "HttpManager";
    /**
     * Maps a reply's type value to the BaseControlVo that names its result class; the static block
     * fills it once and it is only read afterwards.
     */
    private static SparseArray<BaseControlVo> controlVoSparseArray = new SparseArray();
    private HttpManagerrHandler httpManagerrHandler;
    private HandlerThread httpManagerHandlerThread;
    private RequestQueue requestQueue;
    /**
     * Shared by every request: 60-second timeout, no retries, backoff multiplier 1.
     */
    public DefaultRetryPolicy mPlolicy = new DefaultRetryPolicy(60 * 1000, 0, 1);

    static {
        // 初始化消息类型和对应的controvo对象集合
        for (BaseControlVo controlVo : ControlRegister
                .getArrayControlCmdMsg()) {
            controlVoSparseArray.put(controlVo.getTypevalue(), controlVo);
        }
    }

    /**
     * The thread must be started before getLooper() is called; the handler then runs handleMessage
     * on that background thread rather than on the caller's.
     */
    private HttpManager() {

        httpManagerHandlerThread = new HandlerThread("httpmanager");
        httpManagerHandlerThread.start();
        httpManagerrHandler = new HttpManagerrHandler(httpManagerHandlerThread.getLooper());
        initVolleyQueue();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }


    public void initVolleyQueue() {
        requestQueue = Volley.newRequestQueue(App.getmAppContext());
    }


    public class HttpManagerrHandler extends Handler {

        public HttpManagerrHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must hold a WiMessage; any other object fails this cast.
            WiMessage message = (WiMessage) msg.obj;
            HttpManager.this.sendMessage(message);
        }
    }

    /***
     * 
     * 接收网络请求消息
     * 
     */
    public void sendMessage(WiMessage request) {
        logd("[HttpManager]  ---->> sendMessage");

        Map<String, String> param = HttpRequestUtil.getParamMap(request);

        // 通过msg获取对应的字符串作为url地址
        String httpurl = HttpManagerConstants.getCheckUrl(request.getType());
        logd("[sendMessage] ----> msg httpurl =  " + httpurl);

        // Messages flagged for file upload are sent as multipart/form-data; all others go as a
        // form-encoded HttpRequest that uses the message's method type.
        if (request.isFileUpload) {
            MultipartRequest multipartRequest = new MultipartRequest(httpurl,
                    request.getType(), param, Charset.defaultCharset(),
                    request.getListFile(), new MyHttpResponse(), new HttpErrorListener());
            multipartRequest.setRetryPolicy(mPlolicy);
            // The seq tag lets queued requests be cancelled by tag, and the request's
            // parseNetworkResponse copies it into the reply as "seq".
            multipartRequest.setTag(request.getSeq());
            requestQueue.add(multipartRequest);
        } else {
            // 采用volley请求
            HttpRequest httpRequest = new HttpRequest(httpurl,
                    new MyHttpResponse(), new HttpErrorListener(), param,
                    request.getType(), request.getMethodType());
            httpRequest.setRetryPolicy(mPlolicy);

            // 设置取消请求的标志
            httpRequest.setTag(request.getSeq());
            // 添加项目到volley请求队列
            requestQueue.add(httpRequest);
        }
    }

    /***
     * 接收返回 数据的监听
     * 
     */
    public class MyHttpResponse implements Response.Listener<JSONObject> {
        public MyHttpResponse() {
        }

        @Override
        public void onResponse(JSONObject response) {
            loge("onResponse --> resoonse:" + response);

            // The request classes add 0x10000000 to the sent type before delivery, so registered
            // type values must include that offset; for example, a request of type 5 is looked up
            // as 268435461.
            BaseControlVo baseControlVo = controlVoSparseArray
                    .get(response.optInt("type"));

            // A reply whose type has no registration is logged and dropped without reaching the
            // control layer.
            if (baseControlVo == null) {
                loge("handleReceiveMessage controlVo null  result no regeist");
                return;
            }

            WiMessage resultMessage = (WiMessage) FastJsonTools.json2BeanObject(
                    response.toString(),
                    controlVoSparseArray.get(response.optInt("type"))
                            .getClassType());

            OpeationBase.getInstance().receiveResult(resultMessage);
        }

    }

    public void logd(String msg) {
        Log.d(TAG, "[HttpManager]" + msg);
    }

    public void loge(String msg) {
        Log.d(TAG, "[HttpManager]" + msg);
    }

}
