/*
 * The callback pair the camera helper uses to report a saved photo path or an error text.
 */
package com.priteria.communitycollection.view.camera.iml;

/**
 * 自定义相机的结果回调：拍照成功回传照片文件路径，出错回传提示文字。
 */
public interface ICameraListenner {

    void error(String msg);

    void onSuccess(String filePath);
}
