/*
 * Lets the logged-in user request one of three certificate documents and shows the returned
 * document reference in a dialog. Tapping list row 0, 1 or 2 calls getFXBase64Img, which fills an
 * FXWXRequest with the stored user ID number, fixed fields and a business-type code, then sends it
 * through the base class with a loading message. The reply arrives as a broadcast of the type
 * registered in setReceiveActions. handleBroadcastReceiver hides the loading dialog, checks the
 * status and the PDF field, and posts that field to the main-thread handler. The handler shows it
 * through showPromptDlg on the activity that MyActivityManager reports as current.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.HjzmModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.FXWXRequest;
import com.priteria.communitycollection.result.HjModel;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.VDialog;

/**
 * 户籍证明打印
 */
public class HjzmdyActivity extends AbstractActivity {
    @BindView(R.id.hjzmdy_activity_back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.hjzmdy_activity_title_ll)
    TextView mTitleTv;
    @BindView(R.id.hjzmdy_activity_lv)
    ListView mListView;

    //证明文件的下载地址
    public static final  String jtgx = "http://service.example/fwpt/download/jtgx.pdf";
    public static final String zmbg = "http://service.example/fwpt/download/xmbg.pdf";
    public static final String zxhkzm = "http://service.example/fwpt/download/zxhk.pdf";

    @Override
    protected void onCreate() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hjzmdy;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        // Each handled position passes its own index as the type; positions outside 0–2 match no
        // case and send nothing.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position)
                {
                    case 0:
                        getFXBase64Img(0);
                        break;
                    case 1:
                        getFXBase64Img(1);
                        break;
                    case 2:
                        getFXBase64Img(2);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {
        // Registers the reply type that the switch in handleBroadcastReceiver handles.
        addReceiveAction(268443701);
    }

    @OnClick({R.id.hjzmdy_activity_back_ll})
    public void onViewClicked(View view)
    {
         switch (view.getId())
        {
            case R.id.hjzmdy_activity_back_ll:
                finish();
                break;
        }
    }


    /**
     * 显示证明打印提醒
     */
    public void showUpdateDlg(String content)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("证明打印提醒");
        builder.setMessage(content);
        // The positive button has no listener, so tapping it only dismisses the dialog.
        builder.setPositiveButton("确定", null);
        AlertDialog  alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 根据类型请求证明文件
     */
    private void getFXBase64Img(final int type)
    {

        // The ID number is the logged-in user's; the other fields except the business type are
        // fixed values.
        FXWXRequest request = new FXWXRequest();
        request.setCxdw("单位");
        request.setCxyt("用途");
        //  证件号
        request.setEdpid(SharedPreferencesUtils.getUserCard());
        request.setQqly("whzazd");
        // The type maps to a business code: 0 gives "qszm", 1 gives "bgzm", 2 gives "zxzm"; any
        // other value leaves the business type unset.
        if (type == 0)
            request.setYwlx("qszm");
        else if (type == 1)
            request.setYwlx("bgzm");
        else if (type == 2)
            request.setYwlx("zxzm");
        // Nothing is returned here; the reply is delivered later to handleBroadcastReceiver.
        sendRequest(request,"正在获取证明文件...");


    }

    /**
     * 打印
     * @param name  证明名称
     * @param url   下载的url
     */
    private void start(final String name,final String url) {
        VDialog.getDialogInstance().showLoadingDialog("正在打印中...", true, true);
        // 模拟线程
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    Message message = Message.obtain();
                    message.obj=name+"申请成功。请到"+url+"下载打印";
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg)
    {
        super.handleBroadcastReceiver(msg);
        if (msg != null)
        {
            // The loading dialog shown by sendRequest is hidden for any non-null message, before
            // its type is checked.
            hideDialog();
            int ret;
            switch (msg.getType())
            {
                case 268443701:
                    ret = msg.getStatus();
                    if (ret == HttpConstans.SUCCESS)
                    {
                        // A successful reply of this type is cast to HjModel, and its HjzmModel is
                        // read directly, so such a reply has to carry both.
                        HjModel result = (HjModel) msg;
                        HjzmModel hjzm = result.getHjzm();
                        // TextUtils.isEmpty treats null and "" alike, so either value gives the
                        // "not found" toast instead of a dialog.
                        if(!TextUtils.isEmpty(hjzm.getZm_PDF())) {
                            PLog.d("HjzmdyActivity", "[result] = " + result);
                            Message message = Message.obtain();
                            message.obj = hjzm.getZm_PDF();
                            // 显示弹出对话框
                            handler.sendMessage(message);

                        }else
                        {
                            toast("文件未查到，请稍后再试");
                        }

                    }
                    else
                    {
                        toast("网络异常请稍后再试");
                    }
            }
        }
    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so this
     * Handler is bound to that looper. Every message it receives must carry a String in obj, which
     * it passes on as the prompt text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            showPromptDlg(obj);
        }
    };

    /**
     * 提示
     *
     * @param prompt
     */
    private void showPromptDlg(String prompt) {
        // The dialog attaches to whichever activity MyActivityManager reports as current, which
        // need not be this one, and it is skipped if there is none or that activity is finishing.
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        if (currActy != null && !currActy.isFinishing()) {
            // The first child of the window's content frame, the root of the layout set with
            // setContentView, is passed to showDyDlg as its anchor view.
            View view = ((ViewGroup) currActy.findViewById(android.R.id.content)).getChildAt(0);
            VDialog.getDialogInstance().showDyDlg(currActy, view, prompt, true);
        }

    }

}
