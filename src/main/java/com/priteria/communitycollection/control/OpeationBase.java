/*
 * Passes app messages between callers, the HTTP layer and broadcast receivers through one shared
 * Handler. sendRequest and receiveResult only post the message, with what set to 1 or 2, so the
 * real work runs later on the handler's Looper thread, where ControlHandler passes it to
 * handleSendRequest or handleReceiveMessage. Both look the message type up in a SparseArray built
 * once from ControlRegister's table, and act only when the registered send type is 1. Requests
 * then go to HttpManager, and results go out as local broadcasts whose action is the type number.
 */
package com.priteria.communitycollection.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.constans.TControlConst;
import com.priteria.communitycollection.http.HttpManager;
import com.priteria.communitycollection.message.BaseControlVo;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.view.VDialog;

public class OpeationBase extends ControlRegister implements BaseControl, TControlConst {

    private static OpeationBase instance = null;
    private static SparseArray<BaseControlVo> controlVoSparseArray = new SparseArray<BaseControlVo>();

    private ControlHandler controllerHandler = new ControlHandler();

    private String TAG = "OpeationBase";

    /**
     * Creates the single instance on the first call. That call's thread also owns
     * controllerHandler, because a Handler built without a Looper argument binds to the calling
     * thread's Looper and throws if that thread has none.
     */
    public static OpeationBase getInstance() {
        if (instance == null) {
            instance = new OpeationBase();
        }
        return instance;

    }

    static {
        // Runs once when the class loads, after ControlRegister's static initializer has filled
        // the table, so the lookup is ready before any instance exists. For example, key 4097 maps
        // to the entry built with LoginRequest.class.
        BaseControlVo[] baseVoList = getArrayControlCmdMsg();
        for (BaseControlVo bControlVo : baseVoList) {
            controlVoSparseArray.put(bControlVo.getTypevalue(), bControlVo);
        }
    }

    @SuppressLint("HandlerLeak")
    public class ControlHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // A what of 1 comes from sendRequest and 2 from receiveResult; any other value is
                // ignored.
                switch (msg.what) {
                    // send request
                    case 1:
                        handleSendRequest(msg);
                        break;

                    // receive message
                    case 2:
                        handleReceiveMessage(msg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void handleSendRequest(Message msg) {
        WiMessage result = (WiMessage) msg.obj;

        if (result != null) {
            // Looks up the request's own type, such as 4097. A type missing from ControlRegister
            // stops here with only a log line, so that request is never sent.
            BaseControlVo controlVo = controlVoSparseArray.get(result.getType());
            if (controlVo == null) {
                logd("handleSendRequest null ");
                return;
            } else {
                switch (controlVo.getuLibSendType()) {
                    // http request
                    case 1:
                        logd("handleSendMessage EVENT_SEND_HTTP");
                        HttpManager.getInstance().sendMessage(result);
                        break;
                    default:
                        break;
                }

            }
        }

    }


    public void handleReceiveMessage(Message msg) {
        WiMessage result = (WiMessage) msg.obj;
        if (result != null) {
            logd("handleReceiveMessage result >> " + result);
            // The result is matched by its own type, so it is broadcast only if that type, such as
            // 268439553 for the LoginMsg entry, is registered.
            BaseControlVo controlVo = controlVoSparseArray.get(result.getType());
            if (controlVo == null) {
                logd("handleReceiveMessage controlVo null  request no regeist");
                return;
            } else {
                switch (controlVo.getuLibSendType()) {
                    // http request
                    case 1:
                        Intent httpReceiverIntent = getBaseNotifyIntent(result);
                        this.sendBroadcast(httpReceiverIntent);
                        break;

                    default:
                        break;
                }


            }
        }
    }

    public Intent getBaseNotifyIntent(WiMessage result) {
        Intent intent = new Intent();
        if (result != null) {
            // The action is the decimal type, so type 268443649 gives the action "268443649", and
            // receivers must register for that exact string. A null result gives an intent with no
            // action and no extra.
            intent.setAction("" + (result.getType()));
            intent.putExtra(HttpConstans.OBJ_NMAE, result);
        }
        return intent;
    }

    public void sendBroadcast(Intent it) {
        if (it != null) {
            LocalBroadcastManager.getInstance(App.getmAppContext()).sendBroadcast(it);
        }
    }

    public void showDlg(int msgType, int token) {
        showDlg(msgType, true, token);
    }

    public void showDlg(String msg) {
        VDialog.getDialogInstance().showLoadingDialog(msg, true, false);
    }

    public void showDlg(int msgType) {
        showDlg(msgType, true, -1);
    }

    protected void showDlg(int msgType, boolean isCanCancel, int token) {
    }

    protected void showDlg(String msg, boolean isCanCancel, int token) {
    }

    public void hideDlg() {
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    protected String getString(int msgType) {
        // msgType is used as a string resource id, so an id with no matching resource makes
        // getString throw.
        return App.getmAppContext().getString(msgType);
    }

    @Override
    public void sendRequest(WiMessage voMsg, String msgContent) {
        if (controllerHandler == null) {
            return;
        }
        if (voMsg == null) {
            return;
        }
        // The dialog is shown right away, on the caller's thread, and only for non-empty text; the
        // request itself is sent later, when the handler processes it.
        if (!TextUtils.isEmpty(msgContent)) {
            showDlg(msgContent);
        }
        Message msg = controllerHandler.obtainMessage(1);
        msg.obj = voMsg;
        controllerHandler.sendMessage(msg);
    }

    @Override
    public void receiveResult(WiMessage result) {
        if (controllerHandler == null) {
            return;
        }
        // Unlike sendRequest, this posts even a null result, which handleReceiveMessage then
        // ignores.
        Message msg = controllerHandler.obtainMessage(2);
        msg.obj = result;
        controllerHandler.sendMessage(msg);
    }

    private void logd(String msg) {
        Log.d(TAG, msg);
    }

}
