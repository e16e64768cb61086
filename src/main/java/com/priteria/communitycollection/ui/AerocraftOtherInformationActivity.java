/*
 * Collects the purchase details of an aircraft and passes them on to the photo screen. onCreate
 * reads a version model and an SYMD string from the launching intent and starts a fresh
 * AerocraftRegisterModel. A date picker sets the purchase time. Two groups of four check boxes
 * behave like radio groups and record their choice as the codes strGmfs and strSyfs. The next
 * button copies these codes and the remark into the model, then sends both models as serializable
 * extras to AerocraftPhotographActivity, which reads them under the same keys.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.view.wheelview.WiDateTimePickerDialog;

import java.util.Date;

public class AerocraftOtherInformationActivity extends AbstractActivity implements WiDateTimePickerDialog.DateTimePickerListener {

    @BindView(R.id.layout_back_aerocraft_other_information)
    LinearLayout imgBackAerocraftOtherInformation;
    @BindView(R.id.aerocraft_other_information_gmsj)
    RelativeLayout aerocraftOtherInformationGmsj;
    @BindView(R.id.aerocraft_other_information_gmsj_tv)
    TextView aerocraftOtherInformationGmsjTv;
    @BindView(R.id.aerocraft_other_information_wsgm)
    CheckBox aerocraftOtherInformationWsgm;
    @BindView(R.id.aerocraft_other_information_stdgm)
    CheckBox aerocraftOtherInformationStdgm;
    @BindView(R.id.aerocraft_other_information_esd)
    CheckBox aerocraftOtherInformationEsd;
    @BindView(R.id.aerocraft_other_information_jlb)
    CheckBox aerocraftOtherInformationJlb;
    @BindView(R.id.aerocraft_other_information_zzsy)
    CheckBox aerocraftOtherInformationZzsy;
    @BindView(R.id.aerocraft_other_information_fxsh)
    CheckBox aerocraftOtherInformationFxsh;
    @BindView(R.id.aerocraft_other_information_zcsh)
    CheckBox aerocraftOtherInformationZcsh;
    @BindView(R.id.aerocraft_other_information_crtr)
    CheckBox aerocraftOtherInformationCrtr;
    @BindView(R.id.aerocraft_other_information_bz_et)
    EditText aerocraftOtherInformationBzET;
    @BindView(R.id.aerocraft_other_information_btn_next)
    Button aerocraftOtherInformationBtnNext;


    /**
     * Created in loadData and opened from the purchase-time row; its result comes back through
     * onDateTimePickerFinished.
     */
    private WiDateTimePickerDialog wiDateTimePickerDialog;
    private AerocraftVersionModel versionModel = null;

    /**
     * Purchase-way code, "1" to "4" for the four boxes of the first group in click-handler order.
     * The default "1" is the code the first box sets.
     */
    private String strGmfs = "1";

    /**
     * Use-state code, "0" to "3" for the second group. The default "0" is the code of that group's
     * first box.
     */
    private String strSyfs = "0";
    private AerocraftRegisterModel aerocraftRegisterModel = null;
    /**
     * Purchase time in epoch milliseconds. It starts at the moment this object is created, so
     * onCreate can show today's date before the user picks one.
     */
    private long mBuyTime = System.currentTimeMillis();

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_other_information;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The purchase-time click calls showDialog on this instance, so the dialog must exist
        // before that click arrives.
        wiDateTimePickerDialog = new WiDateTimePickerDialog(this);
        wiDateTimePickerDialog.setmShowType(2);
        wiDateTimePickerDialog.setDateTimePickerListener(this);

    }

    @Override
    protected void setReceiveActions() {

    }
    /**
     * Copied into the model on next only when non-empty, so an empty or absent value leaves the
     * model's symd untouched.
     */
    private String symd = "";

    @Override
    protected void onCreate() {

        // Binding comes first because the setText below uses a bound field.
        ButterKnife.bind(this);
        // getExtras() is null when the intent carries no extras, so the launcher must always pass
        // them. A missing aircarftinformation entry leaves versionModel null, and the next button
        // then does nothing.
        versionModel = (AerocraftVersionModel) getIntent().getExtras().getSerializable("aircarftinformation");
        symd = getIntent().getExtras().getString("SYMD");
        aerocraftRegisterModel = new AerocraftRegisterModel();
        // Shows today's date, which matches the initial mBuyTime, so the label and the stored time
        // agree until the user picks another date.
        aerocraftOtherInformationGmsjTv.setText(DateUtil.formatYMDDate(new Date().getTime()));

    }

    /**
     * Handles only the purchase-time request; the id that onViewClicked passed to showDialog
     * selects this case.
     */
    @Override
    public void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int min) {


        switch (requestCode) {
            case R.id.aerocraft_other_information_gmsj:
                // Month and day are padded to two digits, so month 3 and day 5 appear as 03 and
                // 05.
                aerocraftOtherInformationGmsjTv.setText(String.format("%d年%02d月%02d日", year, month, day));

                // The picked fields become an epoch timestamp. It is kept here so the picker can
                // reopen at it and the next button can check it, and it is also written to the
                // model right away.
                mBuyTime = DateUtil.formatTimeStamp(year, month, day, hour, min);
                PLog.d("AerocraftOtherInformationActivity","onDateTimePickerFinished  mBuyTime :" + mBuyTime);
                aerocraftRegisterModel.setGmsj(mBuyTime);
                break;

            default:
                break;
        }


    }

    /**
     * Back closes the screen, the purchase-time row opens the picker, the eight check boxes update
     * the two codes, and next validates the input and moves on.
     */
    @OnClick({R.id.layout_back_aerocraft_other_information, R.id.aerocraft_other_information_gmsj, R.id.aerocraft_other_information_wsgm, R.id.aerocraft_other_information_stdgm, R.id.aerocraft_other_information_esd, R.id.aerocraft_other_information_jlb, R.id.aerocraft_other_information_zzsy, R.id.aerocraft_other_information_fxsh, R.id.aerocraft_other_information_zcsh, R.id.aerocraft_other_information_crtr, R.id.aerocraft_other_information_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_aerocraft_other_information:

                finish();

                break;
            case R.id.aerocraft_other_information_gmsj:

                //购买时间

                if(mBuyTime == 0){
                    // A zero purchase time opens the picker at the current moment instead of at
                    // the epoch.
                    wiDateTimePickerDialog.showDialog(R.id.aerocraft_other_information_gmsj, System.currentTimeMillis());
                }else{
                    wiDateTimePickerDialog.showDialog(R.id.aerocraft_other_information_gmsj, mBuyTime);
                }

                break;
            case R.id.aerocraft_other_information_wsgm:

                // The check boxes of each group act as radio buttons

                if (aerocraftOtherInformationWsgm.isChecked()) {
                    // When this runs, the CheckBox has already toggled itself, so "checked" means
                    // it was just selected and the other three boxes are cleared.
                    aerocraftOtherInformationWsgm.setChecked(true);
                    aerocraftOtherInformationStdgm.setChecked(false);
                    aerocraftOtherInformationEsd.setChecked(false);
                    aerocraftOtherInformationJlb.setChecked(false);
                    strGmfs = "1";

                } else {
                    // "Unchecked" here means the click deselected the box that was already chosen.
                    // Checking it again keeps one choice in the group, and the other boxes are
                    // already clear.
                    aerocraftOtherInformationWsgm.setChecked(true);
                    strGmfs = "1";


                }
                break;
            case R.id.aerocraft_other_information_stdgm:

                if (aerocraftOtherInformationStdgm.isChecked()) {
                    aerocraftOtherInformationWsgm.setChecked(false);
                    aerocraftOtherInformationStdgm.setChecked(true);
                    aerocraftOtherInformationEsd.setChecked(false);
                    aerocraftOtherInformationJlb.setChecked(false);
                    strGmfs = "2";

                } else {
                    aerocraftOtherInformationStdgm.setChecked(true);
                    strGmfs = "2";
                }
                break;
            case R.id.aerocraft_other_information_esd:

                if (aerocraftOtherInformationEsd.isChecked()) {
                    aerocraftOtherInformationWsgm.setChecked(false);
                    aerocraftOtherInformationStdgm.setChecked(false);
                    aerocraftOtherInformationEsd.setChecked(true);
                    aerocraftOtherInformationJlb.setChecked(false);
                    strGmfs = "3";
                } else {
                    aerocraftOtherInformationEsd.setChecked(true);
                    strGmfs = "3";
                }
                break;
            case R.id.aerocraft_other_information_jlb:

                if (aerocraftOtherInformationJlb.isChecked()) {
                    aerocraftOtherInformationWsgm.setChecked(false);
                    aerocraftOtherInformationStdgm.setChecked(false);
                    aerocraftOtherInformationEsd.setChecked(false);
                    aerocraftOtherInformationJlb.setChecked(true);
                    strGmfs = "4";
                } else {
                    aerocraftOtherInformationJlb.setChecked(true);
                    strGmfs = "4";
                }
                break;
            case R.id.aerocraft_other_information_zzsy:

                if (aerocraftOtherInformationZzsy.isChecked()) {
                    aerocraftOtherInformationZzsy.setChecked(true);
                    aerocraftOtherInformationFxsh.setChecked(false);
                    aerocraftOtherInformationZcsh.setChecked(false);
                    aerocraftOtherInformationCrtr.setChecked(false);
                    strSyfs = "0";

                } else {
                    // Same pattern for the use-state group: re-checking the box keeps a selection,
                    // and the code is written again unchanged.
                    aerocraftOtherInformationZzsy.setChecked(true);
                    strSyfs = "0";
                }
                break;
            case R.id.aerocraft_other_information_fxsh:

                if (aerocraftOtherInformationFxsh.isChecked()) {
                    aerocraftOtherInformationZzsy.setChecked(false);
                    aerocraftOtherInformationFxsh.setChecked(true);
                    aerocraftOtherInformationZcsh.setChecked(false);
                    aerocraftOtherInformationCrtr.setChecked(false);
                    strSyfs = "1";

                } else {
                    aerocraftOtherInformationFxsh.setChecked(true);
                    strSyfs = "1";
                }
                break;
            case R.id.aerocraft_other_information_zcsh:

                if (aerocraftOtherInformationZcsh.isChecked()) {
                    aerocraftOtherInformationZzsy.setChecked(false);
                    aerocraftOtherInformationFxsh.setChecked(false);
                    aerocraftOtherInformationZcsh.setChecked(true);
                    aerocraftOtherInformationCrtr.setChecked(false);
                    strSyfs = "2";
                } else {
                    aerocraftOtherInformationZcsh.setChecked(true);
                    strSyfs = "2";

                }
                break;
            case R.id.aerocraft_other_information_crtr:

                if (aerocraftOtherInformationCrtr.isChecked()) {
                    aerocraftOtherInformationZzsy.setChecked(false);
                    aerocraftOtherInformationFxsh.setChecked(false);
                    aerocraftOtherInformationZcsh.setChecked(false);
                    aerocraftOtherInformationCrtr.setChecked(true);
                    strSyfs = "3";

                } else {
                    aerocraftOtherInformationCrtr.setChecked(true);
                    strSyfs = "3";
                }
                break;
            case R.id.aerocraft_other_information_btn_next:

                // Without a version model, the click does nothing and shows no message.
                if(versionModel != null){
                    aerocraftRegisterModel.setGmfs(strGmfs);
                    aerocraftRegisterModel.setSyzt(strSyfs);
                    // When DateUtil.getComparisonTime rejects the purchase time against the
                    // current time, nothing is sent and a toast asks for an earlier purchase time.
                    if (DateUtil.getComparisonTime(mBuyTime, System.currentTimeMillis())) {
                        // Set again here because the picker may never have been used, and the
                        // default mBuyTime must still reach the model.
                        aerocraftRegisterModel.setGmsj(mBuyTime);
                        aerocraftRegisterModel.setBz(aerocraftOtherInformationBzET.getText().toString());
                        if(!TextUtils.isEmpty(symd)){
                            aerocraftRegisterModel.setSymd(symd);
                        }
                        // These keys are the ones AerocraftPhotographActivity reads in its
                        // onCreate, so changing one side requires changing the other.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("aircarftinformation", versionModel);
                        bundle.putSerializable("aircarftotherinformation", aerocraftRegisterModel);
                        ActivityTools.startActivity(this, AerocraftPhotographActivity.class, bundle, false);
                    } else {

                        toast("购买时间须小于当前时间");
                    }
                }




                break;
        }


    }

}
