/*
 * Drives a QR-scan screen. Two buttons open a scanner, one for a door plate and one for a
 * building. The scanned text is parsed into plate, building and room IDs, and a lookup request is
 * sent for the most specific ID found. The chosen IDs and a type code are kept in fields between
 * the scan result and the reply, which arrives later as a broadcast message;
 * handleBroadcastReceiver reads those fields to choose the next screen. One reply type opens the
 * photo screen or shows an already-photographed dialog, and the other opens the building address
 * screen with the result.
 */
package com.priteria.communitycollection.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.EwmBean;
import com.priteria.communitycollection.bean.JzwAdBean;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.QueryAd1Request;
import com.priteria.communitycollection.request.QueryJzwAdRequest;
import com.priteria.communitycollection.result.EwmmpJzwResult;
import com.priteria.communitycollection.result.FjModel;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.StringUtil;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LmpzActivity extends AbstractActivity {
    @BindView(R.id.activity_lmpz_mhpsm_ll)
    LinearLayout mMhpsmLl;

    @BindView(R.id.activity_lmpz_jzwsm_ll)
    LinearLayout mJzwsmLl;
    private MenuModes menuUitls;
    private MemoryCache memoryInstances = null;
    /**
     * These start empty rather than null so the reply handler's equals checks work before any
     * scan. After a scan they may be null when the code lacked that key.
     */
    private String mpId = "";
    private String jzwId = "";
    private String fjId = "";
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Holds "3" when a room ID was sent and "1" when a plate ID was sent. The reply handler reads
     * it, so a second scan before the first reply arrives overwrites what that reply will use.
     */
    private String typeId = "";

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Cleared first so the list holds only the codes from getZrqData, without duplicates, if
        // onCreate runs again on this instance.
        if (strList.size() > 0)
            strList.clear();
        List<ZrqModel> list = SharedPreferencesUtils.getZrqData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getZrqDm();
                strList.add(name);
            }
        }

        memoryInstances = MemoryCache.getInstance();
        // smEwm uses both of these, so they must be set before a scan button can be handled.
        menuUitls = MenuModes.newInstance(this, memoryInstances);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_lmpz;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {
        // Only these two message types reach the switch in handleBroadcastReceiver; the numbers
        // must match its cases.
        addReceiveAction(268443704);
        addReceiveAction(268443703);
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);

        if (msg != null) {
            // Runs for every non-null message before the type switch, so it also happens on errors
            // and unhandled types.
            hideDialog();
            FjModel fjModel;
            EwmmpJzwResult ewmmpJzwResult;
            JzwAdBean bean;
            switch (msg.getType()) {
                case 268443703://建筑物
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ewmmpJzwResult = (EwmmpJzwResult) msg;
                        bean = new JzwAdBean();
                        // typeId was set in onActivityResult; if it is neither "3" nor "1", the
                        // bean is sent with no ID or type.
                        if (typeId.equals("3")) {
                            bean.setFjOrmpId(fjId);
                            bean.setTypeId("3");
                        } else if (typeId.equals("1")) {
                            bean.setFjOrmpId(mpId);
                            bean.setTypeId("1");
                        }

                        bean.setEwmmpJzwResult(ewmmpJzwResult);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("JzwAdBean", bean);
                        ActivityTools.startActivity(this, JzwAddressActivity.class, bundle1, false);
                    } else {
                        Log.i(TAG, "handleBroadcastReceiver: msg=" + msg.getErrorMessage());
                        ToastUitl.showShort(msg.getErrorMessage());
                    }
                    break;
                case 268443704:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        fjModel = (FjModel) msg;
                        String resultCode = fjModel.getState();
                        fjModel.getZrqId();
                        // Only state "1" or "0" leads anywhere; a null, empty or other state does
                        // nothing beyond hiding the dialog.
                        if (resultCode != null && !resultCode.equals("")) {
                            if (resultCode.equals("1")) {
                                String address = fjModel.getXz();
                                Bundle bundle = new Bundle();
                                bundle.putString("address", address);
                                // The room ID takes priority over the plate ID, the same order
                                // used when the request was sent. A room gives fragmentTag 4 and
                                // idtype "3", and a plate gives 3 and "1".
                                if (fjId != null && !fjId.equals("")) {

                                    bundle.putInt("fragmentTag", 4);
                                    bundle.putString("lmp_house", fjId);
                                    bundle.putString("idtype", "3");
                                    ActivityTools.startActivity(this, LMPTakePhotoActivity.class, bundle, false);
                                } else if (mpId != null && !mpId.equals("")) {
                                    bundle.putInt("fragmentTag", 3);
                                    bundle.putString("lmp_house", mpId);
                                    bundle.putString("idtype", "1");
                                    ActivityTools.startActivity(this, LMPTakePhotoActivity.class, bundle, false);
                                } else {
                                    toast("二维码格式不正确！");
                                }
                            } else if (resultCode.equals("0")) {
                                showDlg();
                            }

                        }
                    } else {
                        Log.i(TAG, "handleBroadcastReceiver: msg=" + msg.getErrorMessage());
                        ToastUitl.showShort(msg.getErrorMessage());
                    }

                    break;
            }
        }
    }

    /**
     * Plate-scan lookup: the ID goes in as fwId and the type code ("3" room, "1" plate) as dzlb.
     */
    private void sendRequest(String jzwId, String type) {
        QueryAd1Request queryAd1Request = new QueryAd1Request();
        queryAd1Request.setFwId(jzwId);
        queryAd1Request.setDzlb(type);
        sendRequest(queryAd1Request, "正在查询中...");
    }

    /**
     * Building-scan lookup; for a room the type passed here is "2", while typeId stays "3".
     */
    private void sendRequestJzw(String id, String type) {

        QueryJzwAdRequest request = new QueryJzwAdRequest();
        request.setId(id);
        request.setTypeBh(type);
        sendRequest(request, "正在查询中...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and missing data are ignored. requestCode 1 and 2 come from the plate
        // and building buttons through smEwm.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String decode_data = data.getStringExtra("result");
                if (requestCode == 1) {//门牌扫码
                    // getId returns null for empty or wrongly shaped text, and the stored IDs then
                    // keep their old values.
                    String[] bls = getId(decode_data);
                    if (bls != null) {
                        mpId = bls[0];
                        jzwId = bls[1];
                        fjId = bls[2];
                        if (fjId != null && !fjId.equals("")) {
                            typeId = "3";
                            sendRequest(fjId, "3");
                        } else if (mpId != null && !mpId.equals("")) {
                            typeId = "1";
                            sendRequest(mpId, "1");
                        } else {
                            toast("二维码不正确，请扫正确二维码！");
                        }
                    }

                } else if (requestCode == 2) {//建筑物扫码
                    String[] bls = getId(decode_data);
                    if (bls != null) {
                        mpId = bls[0];
                        jzwId = bls[1];
                        fjId = bls[2];
                        if (fjId != null && !fjId.equals("")) {
                            typeId="3";
                            sendRequestJzw(fjId, "2");
                        } else if (mpId != null && !mpId.equals("")) {
                            typeId="1";
                            sendRequestJzw(mpId, "1");
                        } else {
                            toast("二维码不正确，请扫正确二维码！");
                        }
                    }
                }
            }
        }

    }

    private String[] getId(String decode_data) {
        String mpid = "";
        String jzwid = "";
        String fjid = "";
        String dh = "";
        String dyh = "";
        if (decode_data == null || decode_data.equals("")) {
            toast("此二维码数据格式不正确");
            return null;
        } else {
            Map<String, String> maps = new HashMap<String, String>();
            if (StringUtil.isContain(decode_data, "?")) {
                // The backslash is needed because replaceAll takes a regex in which ? is special.
                // Text that already uses %2B is split as it stands, so both forms are accepted.
                decode_data = decode_data.replaceAll("\\?", "%2B");
            }

            String splitStr = "%2B";
            String[] parts = StringUtil.spiltStr(decode_data, splitStr);
            // Text with no separator, or with more than one, gives a part count other than two and
            // is rejected with only a log line.
            if (parts.length == 2) {
                String query = parts[1];
                String[] pairs = StringUtil.spiltStr(query, "&");
                for (int i = 0; i < pairs.length; i++) {
                    String pair = pairs[i];
                    String[] keyValue = StringUtil.spiltStr(pair, "=");
                    // A pair without "=" maps its key to an empty string, and a pair with more
                    // than one "=" is skipped. A later duplicate key overwrites an earlier one.
                    for (int j = 0; j < keyValue.length; j++) {
                        if (keyValue.length == 1) {
                            maps.put(keyValue[0], "");
                        } else if (keyValue.length == 2) {
                            maps.put(keyValue[0], keyValue[1]);
                        }
                    }
                }

                fjid = maps.get("fjid");
                mpid = maps.get("mpid");
                jzwid = maps.get("jzwid");
                dh = maps.get("dh");
                dyh = maps.get("dyh");

                EwmBean bean = new EwmBean();
                bean.setMpid(mpid);
                bean.setJzwid(jzwid);
                bean.setFjid(fjid);
                bean.setDh(dh);
                bean.setDyh(dyh);
                bean2Json(bean);

            } else {
                Log.i("android", "此二维码数据格式不正确");
                return null;
            }

        }


        // The order is fixed as plate, building, room, because onActivityResult reads the values
        // by index.
        String[] ewmId = new String[]{mpid, jzwid, fjid};
        return ewmId;
    }

    /**
     * The dialog can't be cancelled, so the user must press its button, whose listener only closes
     * it.
     */
    public void showDlg() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(LmpzActivity.this);
        dlg.setTitle("拍照提醒");
        dlg.setMessage("此门牌已拍照，无需进行拍照！");
        dlg.setCancelable(false);
        dlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog ad = dlg.create();
        ad.show();
    }

    @OnClick({R.id.activity_lmpz_back_ll, R.id.activity_lmpz_mhpsm_ll, R.id.activity_lmpz_jzwsm_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_lmpz_back_ll:
                finish();
                break;
            case R.id.activity_lmpz_mhpsm_ll:
                smEwm(1);
                break;
            case R.id.activity_lmpz_jzwsm_ll:
                smEwm(2);
                break;
        }
    }

    private void smEwm(int request) {
        LoginResult loginResult= SharedPreferencesUtils.getLoginResult();
        // Only getLogin() == 1 counts as logged in. Otherwise CheckIsLogin is called, and no scan
        // starts whatever it returns.
        if(loginResult!=null&&loginResult.getLogin()==1){
            Intent intent = new Intent(this, CaptureActivity.class);
            // request (1 or 2) returns as requestCode in onActivityResult, where it selects plate
            // or building handling.
            startActivityForResult(intent, request);
            menuUitls.bigData("二维码扫描");
            memoryInstances.setValue("ewmandphoto", 2);
        }else {
            if(!CheckUtils.CheckIsLogin(this)){
                return;
            }
        }

    }
}
