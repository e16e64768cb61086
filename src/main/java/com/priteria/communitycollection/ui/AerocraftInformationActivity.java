/*
 * Shows the details of one aircraft model passed in the Intent under "aircarftinformation":
 * picture, endurance in hours, range in metres, battery capacity in mAh and size in centimetres.
 * Each value is shown only when its string is non-empty; otherwise the layout's own text stays.
 * The next button forwards the same model, under the same key, to
 * AerocraftOtherInformationActivity.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.ImageLoaderUtils;

/**
 * @Package com.priteria.communitycollection.ui
 * @Description:飞行器详细信息 界面
 */
public class AerocraftInformationActivity extends AbstractActivity {

    @BindView(R.id.ll_back_aerocraft_information)
    LinearLayout imgBackAerocraftInformation;
    @BindView(R.id.aerocraft_information_img)
    ImageView imgAerocraft;
    @BindView(R.id.aerocraft_information_tv_time)
    TextView aerocraftInformationTvTime;
    @BindView(R.id.aerocraft_information_tv_mileage)
    TextView aerocraftInformationTvMileage;
    @BindView(R.id.aerocraft_information_tv_battery)
    TextView aerocraftInformationTvBattery;
    @BindView(R.id.aerocraft_information_tv_size)
    TextView aerocraftInformationTvSize;
    @BindView(R.id.aerocraft_information_btn_next)
    Button aerocraftInformationBtnNext;

    /**
     * Null until loadData runs. The next button forwards it as it is, even when it is null.
     */
    private AerocraftVersionModel versionModel = null;

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_information;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

        // A missing extra yields null, which the else branch reports with a toast. getExtras
        // itself must return a bundle for this call to succeed.
        versionModel = (AerocraftVersionModel) getIntent().getExtras().getSerializable("aircarftinformation");
        if (versionModel != null) {
            // The picture is loaded only when a URL is present, and the URL is logged first.
            if (!TextUtils.isEmpty(versionModel.getPicture())) {
                PLog.d("url-->" + versionModel.getPicture());
                ImageLoaderUtils.display(this,imgAerocraft,versionModel.getPicture());
            }
            // Each text field appends its unit to the raw string, so an Xhsj of "2" shows as 2小时
            // and an Xhlc of "500" shows as 500米.
            if (!TextUtils.isEmpty(versionModel.getXhsj())) {
                aerocraftInformationTvTime.setText(versionModel.getXhsj()+"小时");
            }

            if (!TextUtils.isEmpty(versionModel.getXhlc())) {
                aerocraftInformationTvMileage.setText(versionModel.getXhlc()+"米");
            }

            if (!TextUtils.isEmpty(versionModel.getSyny())) {
                aerocraftInformationTvBattery.setText(versionModel.getSyny()+"mAh");
            }
            if(!TextUtils.isEmpty(versionModel.getChicun())){
              // Size is expected as "length,width,height". For example "30,25,10" shows
              // 长30cm,宽25cm,高10cm. With fewer than three parts the layout's own text stays.
              String[] sourceStrArray=  versionModel.getChicun().split(",");
              if (sourceStrArray.length >= 3) {
                aerocraftInformationTvSize.setText("长"+sourceStrArray[0]+"cm,宽"+sourceStrArray[1]+"cm,高"+sourceStrArray[2]+"cm");
              }
            }
        } else {
            toast("数据加载异常");
        }

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_back_aerocraft_information, R.id.aerocraft_information_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_aerocraft_information:
                finish();
                break;
            case R.id.aerocraft_information_btn_next:
                Bundle bd = new Bundle();
                bd.putSerializable("aircarftinformation", versionModel);
                // The same model object is forwarded under the same key, so the next screen can
                // read it the way this one does.
                ActivityTools.startActivity(this, AerocraftOtherInformationActivity.class, bd, false);

                break;
        }
    }
}
