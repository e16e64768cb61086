/*
 * Runs a full-screen camera for a hand-held ID card photo and returns the saved image path to the
 * activity that started it. onCreate binds the views and builds the preview through
 * CameraSurfaceView.Builder, then places it in the mSurface frame. The CustomCameraHelper
 * singleton handles flash, capture and camera switching. onPause releases the helper's camera and
 * hides the preview, and onResume rebuilds the preview only when it finds it hidden, so those two
 * steps must stay paired. When the helper reports a captured file through onSuccess, the path is
 * set as the result under "authcameraimgpath" and the activity finishes.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.view.camera.CameraSurfaceView;
import com.priteria.communitycollection.view.camera.CustomCameraHelper;
import com.priteria.communitycollection.view.camera.iml.ICameraListenner;

public class HandIdentityCardCameraActiviy extends Activity implements ICameraListenner
{

    @BindView(R.id.rl_cameraclose_handidcard)
    RelativeLayout mRlClose;
    @BindView(R.id.img_cameraclose_handidcard)
    ImageView mImgClose;
    @BindView(R.id.rl_turnflash_handidcard)
    RelativeLayout mRlTurnflash;
    @BindView(R.id.img_turnflash_handidcard)
    ImageView mImgTurnflash;
    @BindView(R.id.surface_view_handidcard)
    FrameLayout mSurface;
    @BindView(R.id.img_takephoto_handidcard)
    ImageView mImgTake;
    @BindView(R.id.img_takechange_handidcard)
    ImageView mImgTakechange;

    private static final String TAG = "HandIdentityCardCameraActiviy";
    private CameraSurfaceView mPreview;
    private Context mContext;
    /**
     * Records whether the flash was last turned on from this screen; it starts false and only the
     * flash button changes it.
     */
    private boolean isTurnFlash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handidentity_card);
        ButterKnife.bind(this);

        mContext = this;

        initCamera();
    }

    /**
     * Builds a new preview on every call. If the returned view already has a parent, that parent
     * is emptied first, because ViewGroup.addView throws for a child that is still attached
     * elsewhere.
     */
    private void initCamera()
    {

        //startcamera
        mPreview = new CameraSurfaceView.Builder(mContext,this).
                setLoadSettingParams(true).
                startCamera();
        if (mPreview.getParent() != null)
            ((ViewGroup) mPreview.getParent()).removeAllViews();

        mSurface.addView(mPreview);
    }

    @Override
    public void onPause()
    {
        // The camera is released before the preview is hidden, so the INVISIBLE state checked in
        // onResume marks that a rebuild is needed.
        CustomCameraHelper.getInstance().destroyed();
        if (mPreview != null)
            mPreview.setVisibility(View.INVISIBLE);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // On the first onResume after onCreate the preview is still VISIBLE, so the camera built
        // in onCreate is kept; only a resume that follows onPause builds a new one.
        if (mPreview != null && mPreview.getVisibility() == View.INVISIBLE)
        {
            initCamera();
            mPreview.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void error(String msg)
    {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String filePath) {
        Log.d(TAG,"[onSuccess] -- imaPaht = "+filePath);
        Intent intentImgPath = new Intent();
        // The caller reads the path back under this key; HoldCardAuthenticationActivity uses the
        // same string in onActivityResult.
        intentImgPath.putExtra("authcameraimgpath",filePath);
        setResult(RESULT_OK,intentImgPath);
        finish();
    }

    @OnClick({R.id.rl_turnflash_handidcard, R.id.rl_cameraclose_handidcard,R.id.img_takephoto_handidcard,R.id.img_takechange_handidcard})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            //  打开或关闭相机闪光灯
            case R.id.rl_turnflash_handidcard:
                // Flips the flag, calls the matching helper method and swaps the button icon to
                // the resource for the opposite state, so flag, flash and icon change together.
                if (isTurnFlash) {
                    isTurnFlash = false;
                    CustomCameraHelper.getInstance().TurnOffFlash();
                    mImgTurnflash.setImageResource(R.mipmap.icon_camera_flash_on_handidcard);
                }else
                {
                    isTurnFlash = true;
                    CustomCameraHelper.getInstance().TurnOnFlash();
                    mImgTurnflash.setImageResource(R.mipmap.icon_camera_flash_off_handidcard);
                }
                break;

            case R.id.rl_cameraclose_handidcard:
                finish();
                break;

            case R.id.img_takephoto_handidcard:
                CustomCameraHelper.getInstance().takePicture();
                break;
            case R.id.img_takechange_handidcard:
                CustomCameraHelper.getInstance().switchmCamera();
                break;
        }
    }
}
