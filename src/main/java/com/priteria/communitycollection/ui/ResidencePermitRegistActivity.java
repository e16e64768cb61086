/*
 * Residence-permit registration form that fills four of its dropdowns from dictionary code tables
 * fetched over the network and fills two date fields from a picker dialog. loadData sends a
 * SpinnerDataRequest with a loading message; the reply arrives as a broadcast of the type
 * registered in setReceiveActions, and handleBroadcastReceiver hands it to initZdDmSpinnerOnly.
 * The selection listeners attached in onCreate copy the code of each chosen item into strXb,
 * strMz, strHyZk and strWhCd, which hold the current choices. The two date TextViews open the same
 * dialog and are told apart by the view id passed as its request code.
 */
package com.priteria.communitycollection.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.ZdModel;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.SpinnerDataRequest;
import com.priteria.communitycollection.result.ResideResult;
import com.priteria.communitycollection.utils.StringUtil;
import com.priteria.communitycollection.utils.ZdDmRequestUtil;
import com.priteria.communitycollection.view.wheelview.WiDateTimePickerDialog;

import java.util.List;

/**
 * 居住证办理登记界面
 */

public class ResidencePermitRegistActivity extends AbstractActivity implements WiDateTimePickerDialog.DateTimePickerListener {

    @BindView(R.id.img_back_permit_back)
    ImageView imgBackPermitBack;
    @BindView(R.id.sp_xb)
    Spinner spXb;
    @BindView(R.id.sp_mz)
    Spinner spMz;
    @BindView(R.id.sp_jg)
    Spinner spJg;
    @BindView(R.id.sp_hyzk)
    Spinner spHyzk;
    @BindView(R.id.sp_whcd)
    Spinner spWhcd;
    @BindView(R.id.sp_ssx)
    Spinner spSsx;
    @BindView(R.id.tv_csrq)
    TextView tvCsrq;
    @BindView(R.id.tv_rzrq)
    TextView tvRzrq;
    @BindView(R.id.et_mycard)
    EditText etMycard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_iphone)
    EditText etIphone;
    @BindView(R.id.et_hk_address)
    EditText etHkAddress;
    @BindView(R.id.et_this_adress)
    EditText etThisAdress;
    @BindView(R.id.et_zanzhushiyou)
    EditText etZanzhushiyou;

    /**
     * One dialog serves both date fields; it stays null until loadData runs, and onViewClicked
     * uses it without a check.
     */
    private WiDateTimePickerDialog wiDateTimePickerDialog; //日期时间选择可视化对话框;

    @Override
    protected int loadLayout() {
        return R.layout.activity_residence_permit_regist;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        wiDateTimePickerDialog = new WiDateTimePickerDialog(this);
        wiDateTimePickerDialog.setmShowType(2);
        wiDateTimePickerDialog.setDateTimePickerListener(this);

        //获取所有的字典代码表
        getSpinnerData();
    }

    @Override
    protected void setReceiveActions() {
        // This value is also the single case handled in handleBroadcastReceiver, so the two must
        // change together.
        addReceiveAction(268443649); //注册监听字典代码表
    }

    /**
     * 获取所有的字典代码表
     */
    private void getSpinnerData() {
        SpinnerDataRequest request = new SpinnerDataRequest();
        // The text is the loading message; hideDialog in handleBroadcastReceiver is the matching
        // close.
        sendRequest(request, "加载中请稍后...");
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // A Spinner without an adapter reports no selection, so these listeners first fire after
        // initZdDmSpinnerOnly has filled the lists.
        setSpinnerOnItemSelect();
    }


    @OnClick({R.id.img_back_permit_back, R.id.tv_csrq, R.id.tv_rzrq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_permit_back:
                finish();
                break;
            case R.id.tv_csrq:
                // The view id doubles as the request code, which onDateTimePickerFinished uses to
                // pick the TextView; the current time is the starting value.
                wiDateTimePickerDialog.showDialog(R.id.tv_csrq, System.currentTimeMillis());
                break;
            case R.id.tv_rzrq:
                wiDateTimePickerDialog.showDialog(R.id.tv_rzrq, System.currentTimeMillis());
                break;
        }
    }


    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (null == msg) {
            return;
        }
        // Runs for every non-null message, before its type is checked.
        hideDialog();
        msg.getStatus();
        switch (msg.getType()) {
            case 268443649:
                // A message of this type must be a ResideResult, or the cast throws
                // ClassCastException.
                ResideResult zdList = (ResideResult) msg;
                if (null != zdList) {
                    initZdDmSpinnerOnly(zdList);
                }
                logd("内容");
                break;
        }
    }

    /**
     * 程序启动时初始化控件值
     */
    List<ZdModel> listXb = null;
    List<ZdModel> listMz = null;
    List<ZdModel> listHyZk = null;
    List<ZdModel> listWhCd = null;
    /**
     * Selected dictionary codes; they stay empty until the code tables arrive and then follow the
     * spinners' selections.
     */
    String strXb = "";
    String strMz = "";
    String strHyZk = "";
    String strWhCd = "";

    private void setSpinnerOnItemSelect() {
        spXb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position indexes the ZdModel list directly, which holds only while
                // the adapter's strings come from that list in the same order.
                strXb = listXb.get(position).getDm();
                logd("strXb=====" + strXb);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strMz = listMz.get(position).getDm();
                logd("strMz=====" + strMz);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spHyzk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strHyZk = listHyZk.get(position).getDm();
                logd("strHyZk=====" + strHyZk);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spWhcd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strWhCd = listWhCd.get(position).getDm();
                logd("strWhCd=====" + strWhCd);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * 初始化单值控件参照内容
     */
    private void initZdDmSpinnerOnly(ResideResult result) {
        // Each list is assigned before its adapter is set, because setting the adapter can trigger
        // a selection callback that reads the list.
        listXb = result.getSexList();
        if (null != listXb && listXb.size() > 0) {
            InitSpinner(spXb, listXb);
            // Defaults to the first entry's code, so the stored value is set even before the user
            // touches the spinner; a null or empty list leaves the spinner and its code unchanged.
            strXb = listXb.get(0).getDm();
            ZdDmRequestUtil.setSpinner(listXb, strXb, spXb);
        }

        listMz = result.getNationList();
        if (null != listMz && listMz.size() > 0) {
            InitSpinner(spMz, listMz);
            strMz = listMz.get(0).getDm();
            ZdDmRequestUtil.setSpinner(listMz, strMz, spMz);
        }

        listHyZk = result.getHyzkList();
        if (null != listHyZk && listHyZk.size() > 0) {
            InitSpinner(spHyzk, listHyZk);
            strHyZk = listHyZk.get(0).getDm();
            ZdDmRequestUtil.setSpinner(listHyZk, strHyZk, spHyzk);
        }

        listWhCd = result.getEducationalList();
        if (null != listWhCd && listWhCd.size() > 0) {
            InitSpinner(spWhcd, listWhCd);
            strWhCd = listWhCd.get(0).getDm();
            ZdDmRequestUtil.setSpinner(listWhCd, strWhCd, spWhcd);
        }
    }

    /**
     * 封装Spinner的adapter
     *
     * @param sp
     * @param listDatas
     */
    private void InitSpinner(Spinner sp, List<ZdModel> listDatas) {
        // Display strings come from StringUtil.getZDDMListFromListMap; their positions must line
        // up with listDatas for the listeners' get(position) to pick the right ZdModel.
        ArrayAdapter<String> adapterUsestate = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, StringUtil.getZDDMListFromListMap(listDatas));
        adapterUsestate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapterUsestate);
    }

    /**
     * 日期选择完成回调函数;
     *
     * @param year         年;
     * @param month        月;
     * @param day          日;
     * @param hour         时;
     * @param min:分       ;
     * @param requestCode: ;
     */
    @Override
    public void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int min) {
        // requestCode carries the view id given to showDialog; any other value is ignored.
        switch (requestCode) {
            case R.id.tv_csrq:
                // The %02d fields pad month and day to two digits, for example month 3 and day 7
                // print as 03 and 07; month is printed exactly as the dialog delivers it.
                tvCsrq.setText(String.format("%d年%02d月%02d日", year, month, day));
                break;
            case R.id.tv_rzrq:
                tvRzrq.setText(String.format("%d年%02d月%02d日", year, month, day));
                break;
        }
    }

}
