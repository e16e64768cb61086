package com.priteria.communitycollection.html5;

/**
 * Description: 网页接口通道
 */
public interface IWebview {
	// 调用系统相机 获取数据
	public void getCamera();

}
