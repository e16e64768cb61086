/*
 * Collects a flight declaration. The pilot's name and ID number come from SharedPreferencesUtils,
 * and the aircraft record and position come from the launching Intent in loadData. The user picks
 * one purpose checkbox plus a start and end time. onViewClicked opens the shared
 * WiDateTimePickerDialog with the clicked view's id as request code, and onDateTimePickerFinished
 * uses that id to validate and store mStartTime or mEndTime, where 0 means not chosen. The submit
 * button runs sendFlightRequest, which packs everything into an FxsbFormModel, serialises it to
 * JSON and sends it; the reply arrives in handleBroadcastReceiver, which always returns to
 * AerocraftMainActivity.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftDclaratRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.wheelview.WiDateTimePickerDialog;

/**
 * @Package com.priteria.communitycollection.ui
 * @Description:飞行申报 界面
 */
public class AerocraftDclarationSubmitActivity extends AbstractActivity implements WiDateTimePickerDialog.DateTimePickerListener {

    @BindView(R.id.ll_back_permit_back)
    LinearLayout imgBack;
    @BindView(R.id.tv_flight_dcalart_dlg_name)
    TextView tvName;
    @BindView(R.id.tv_flight_dcalart_dlg_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_show_flight_dlg_start_time_value)
    TextView tvStartTime;
    @BindView(R.id.tv_show_flight_dlg_end_time_value)
    TextView tvEndTime;
    @BindView(R.id.checkbox_flight_dcalart_dlg_distraction)
    CheckBox checkBoxDistra;
    @BindView(R.id.checkbox_flight_dcalart_dlg_business)
    CheckBox checkBoxBusiness;
    @BindView(R.id.checkbox_flight_dcalart_dlg_government)
    CheckBox checkBoxGovernment;
    @BindView(R.id.checkbox_flight_dcalart_dlg_teaching)
    CheckBox checkBoxTeach;
    @BindView(R.id.btn_flight_dcalart_dlg_submit)
    TextView tvSubmit;


    /**
     * Created in loadData with show type 1 and reused for both time fields, with this activity as
     * its listener; the request code tells the two fields apart.
     */
    private WiDateTimePickerDialog wiDateTimePickerDialog;
    /**
     * Null until loadData runs; sendFlightRequest refuses to validate or send anything while it is
     * still null.
     */
    private AerocraftRegisterModel aerocraftRegisterModel = null;//登记信息实体类
    private int mRange = 0;   //设备的航程
    /**
     * Both coordinates default to 0.0 when the Intent lacks the extra, and they are sent in the
     * form unchanged.
     */
    private double mCurrentLat = 0.0;//获取纬度
    private double mCurrentLon = 0.0;//获取经度

    /**
     * Starts as the leisure label, so an untouched form still sends a purpose. Checking a purpose
     * box overwrites it, while unchecking a box leaves the last value in place.
     */
    private String mflightPurpose = "娱乐飞行";//飞行目的
    /**
     * Epoch milliseconds from DateUtil.formatTimeStamp. A value of 0 means no valid time has been
     * chosen, and both the picker callback and sendFlightRequest test for it.
     */
    private long mStartTime;//开始时间
    private long mEndTime;//结束时间

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_dclaration_submit;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        // The four listeners make the checkboxes behave as a single choice: checking one clears
        // the other three. Clearing fires the other boxes' listeners with b false, which they
        // ignore, so the calls never recurse.
        checkBoxDistra.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoxDistra.setChecked(true);
                    checkBoxBusiness.setChecked(false);
                    checkBoxGovernment.setChecked(false);
                    checkBoxTeach.setChecked(false);
                    mflightPurpose = "娱乐飞行";
                }
            }
        });
        checkBoxBusiness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoxBusiness.setChecked(true);
                    checkBoxDistra.setChecked(false);
                    checkBoxGovernment.setChecked(false);
                    checkBoxTeach.setChecked(false);
                    mflightPurpose = "商业飞行";
                }
            }
        });
        checkBoxGovernment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoxGovernment.setChecked(true);
                    checkBoxBusiness.setChecked(false);
                    checkBoxDistra.setChecked(false);
                    checkBoxTeach.setChecked(false);
                    mflightPurpose = "政府数据飞行";
                }
            }
        });
        checkBoxTeach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoxTeach.setChecked(true);
                    checkBoxBusiness.setChecked(false);
                    checkBoxGovernment.setChecked(false);
                    checkBoxDistra.setChecked(false);
                    mflightPurpose = "教学飞行";
                }
            }


        });
    }

    @Override
    protected void loadData() {
        // Reads the aircraft record, range and launch position from the Intent. The int and double
        // extras fall back to 0 when they are absent.
        aerocraftRegisterModel = (AerocraftRegisterModel) getIntent().getExtras().getSerializable("aircarftinformation");
        mRange = getIntent().getIntExtra("Range", 0);
        mCurrentLat = getIntent().getDoubleExtra("aircarftflightlat", 0);
        mCurrentLon = getIntent().getDoubleExtra("aircarftflightlng", 0);

        // Name and ID number are only displayed here; sendFlightRequest reads them again from
        // preferences when it builds the form.
        String name = SharedPreferencesUtils.getUserName();
        String idcard = SharedPreferencesUtils.getUserCard();
        tvName.setText(name);
        tvIdcard.setText(idcard);
        wiDateTimePickerDialog = new WiDateTimePickerDialog(this);
        wiDateTimePickerDialog.setmShowType(1);
        wiDateTimePickerDialog.setDateTimePickerListener(this);
    }


    /**
     * 发送飞行申报请求
     */
    private void sendFlightRequest() {
        // Without the aircraft record nothing is validated or sent; the user only sees a retry
        // toast.
        if (aerocraftRegisterModel != null) {
            String userId = SharedPreferencesUtils.getUserId();
            AerocraftDclaratRequest request = new AerocraftDclaratRequest();
            FxsbFormModel fxsbFormModel = new FxsbFormModel();
            //用户ID
            fxsbFormModel.setUserId(userId);
            fxsbFormModel.setFxmd(mflightPurpose);
            fxsbFormModel.setFxqxh(aerocraftRegisterModel.getXh());
            fxsbFormModel.setFxqpp(aerocraftRegisterModel.getPinpai());
            fxsbFormModel.setSqrxm(SharedPreferencesUtils.getUserName());
            //飞行器编号
            fxsbFormModel.setFxqbh(aerocraftRegisterModel.getFxqbh());
            fxsbFormModel.setSfzh(SharedPreferencesUtils.getUserCard());

            //纬度
            fxsbFormModel.setLatitude(mCurrentLat);
            //经度
            fxsbFormModel.setLongitude(mCurrentLon);

            // The checks run in order and only the first failure produces a toast. In that case
            // nothing is sent, and the form built above is discarded.
            if (mStartTime == 0) {
                toast("请选择飞行开始时间");
            } else if (!DateUtil.getDistanceTime(mStartTime, mEndTime)) {
                toast("开始与结束时间相差最小为12小时！");
            } else if (mEndTime == 0) {
                toast("请选择飞行结束时间");
            } else if (!DateUtil.getDistanceTime(mStartTime, mEndTime)) {
                toast("开始与结束时间相差最小为12小时！");
            } else {
                //开始时间
                fxsbFormModel.setKssj(mStartTime);
                //结束时间
                fxsbFormModel.setJssj(mEndTime);
                //飞行范围
                fxsbFormModel.setFxfw(Integer.parseInt(aerocraftRegisterModel.getXhlc()) / 2);

                // bean2Json and sendRequest come from the superclass. The form goes out as JSON
                // together with a waiting message, and the outcome comes back through
                // handleBroadcastReceiver.
                request.setFlightDeclaration(bean2Json(fxsbFormModel));
                sendRequest(request, "飞行申报中，请稍候...");
            }
        } else {
            toast("飞行申报失败请重试");
        }

    }

    @Override
    protected void setReceiveActions() {
        // Registers the single message type this screen reacts to; handleBroadcastReceiver matches
        // the same value.
        addReceiveAction(268443657);
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        // Any non-null message hides the waiting dialog before its type is checked.
        if (msg != null) {
            hideDialog();
            Bundle bundle = new Bundle();
            bundle.putString("aircarftlistflag", "aircarftlistflag");
            switch (msg.getType()) {
                case 268443657: {
                    int ret = msg.getStatus();
                    // Success and every other status take the same path: they start
                    // AerocraftMainActivity with the aircarftlistflag extra, passing true, and set
                    // AerocraftMainActivity.isFromAerocraft. Only the toast differs.
                    if (ret == HttpConstans.SUCCESS) {
                        toast("飞行器申报成功");
                        ActivityTools.startActivity(this, AerocraftMainActivity.class, bundle, true);
                        AerocraftMainActivity.isFromAerocraft = true;
                    } else {
                        toast("该飞行器已经申报，无法再次申报");
                        ActivityTools.startActivity(this, AerocraftMainActivity.class, bundle, true);
                        AerocraftMainActivity.isFromAerocraft = true;
                    }
                }
                break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int miniter) {
        // requestCode is the view id that onViewClicked passed to showDialog, so it tells which
        // field was being picked.
        switch (requestCode) {
            case R.id.tv_show_flight_dlg_start_time_value:
                // Month, day, hour and minute are padded to two digits, so month 5 shows as 05.
                tvStartTime.setText(String.format("%d年%02d月%02d日%02d时%02d分", year, month, day, hour, miniter));
                mStartTime = DateUtil.formatTimeStamp(year, month, day, hour, miniter);

                PLog.d("AerocraftDclarationSubmitActivity", "onDateTimePickerFinished  mStartTime :" + mStartTime);

                // A start earlier than the current time is rejected: it is reset to 0 and its text
                // is cleared, so a past start is never stored.
                if (mStartTime < System.currentTimeMillis()) {
                    mStartTime = 0;
                    tvStartTime.setText("");
                    toast("飞行开始时间不能小于当前时间");
                }
                break;

            case R.id.tv_show_flight_dlg_end_time_value:
                // An end time can be picked only after a start time is stored; otherwise nothing
                // is shown or kept.
                if (mStartTime == 0) {
                    toast("您还没选择飞行开始时间");
                    break;
                }
                tvEndTime.setText(String.format("%d年%02d月%02d日%02d时%02d分", year, month, day, hour, miniter));
                // Kept in a local until it is validated, so mEndTime only ever holds an accepted
                // value or 0.
                long EndTime = DateUtil.formatTimeStamp(year, month, day, hour, miniter);
                PLog.d("AerocraftDclarationSubmitActivity", "onDateTimePickerFinished  mEndTime :" + mEndTime);

                // The end must fall on the same day as the start according to DateUtil.isSameDate,
                // come strictly after it, and be accepted by DateUtil.getDistanceTime. Any failure
                // clears the text and resets mEndTime to 0.
                boolean isDaySame = DateUtil.isSameDate(mStartTime, EndTime);
                if (isDaySame) {
                    if (EndTime <= mStartTime) {
                        tvEndTime.setText("");
                        mEndTime = 0;
                        toast("飞行结束时间不能小于开始时间");
                        return;
                    }
                    boolean is12Hour = DateUtil.getDistanceTime(mStartTime, EndTime);
                    if (is12Hour) {
                        mEndTime = EndTime;
                    } else {
                        tvEndTime.setText("");
                        mEndTime = 0;
                        toast("选择飞行时间不能大于12小时");
                    }
                } else {
                    tvEndTime.setText("");
                    mEndTime = 0;
                    toast("选择飞行时间不能跨天");

                }
                break;
            default:
                break;
        }

    }


    /**
     * One handler serves the back area, both time fields and the submit button.
     */
    @OnClick({R.id.ll_back_permit_back, R.id.tv_show_flight_dlg_start_time_value, R.id.tv_show_flight_dlg_end_time_value, R.id.btn_flight_dcalart_dlg_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_permit_back:
                finish();
                break;
            case R.id.tv_show_flight_dlg_start_time_value:
                // Each picker opens at the current time until a value is stored, and after that at
                // the stored value.
                if (mStartTime == 0) {
                    wiDateTimePickerDialog.showDialog(R.id.tv_show_flight_dlg_start_time_value, System.currentTimeMillis());
                } else {
                    wiDateTimePickerDialog.showDialog(R.id.tv_show_flight_dlg_start_time_value, mStartTime);
                }
                break;
            case R.id.tv_show_flight_dlg_end_time_value:
                if (mEndTime == 0) {
                    wiDateTimePickerDialog.showDialog(R.id.tv_show_flight_dlg_end_time_value, System.currentTimeMillis());
                } else {
                    wiDateTimePickerDialog.showDialog(R.id.tv_show_flight_dlg_end_time_value, mEndTime);
                }
                break;
            case R.id.btn_flight_dcalart_dlg_submit:
                sendFlightRequest();
                break;
        }
    }
}
