/*
 * Points the inherited H5 page at JFRH_PATH on the server root by filling the url extra before the
 * parent's setup runs.
 */
package com.priteria.communitycollection.ui;

import com.priteria.communitycollection.constans.HttpManagerConstants;

/**
 * 积分入户 H5 页面：与同名查询等页面相同，标题取 extra "title"，页面为服务器上的积分入户页，后接用户身份证号
 */
public class LntegralEntranceH5Activity extends HomonymQueryH5Activity {

    /** 积分入户页面路径，接在 HttpManagerConstants.getRootURL() 后 */
    public static final String JFRH_PATH = "/fwpt/fwpt/AppMp/bmfw_jfrh.jsp?openId=APP&sfzh=";

    @Override
    protected void onCreate() {
        // Must precede super.onCreate; putExtra replaces any url the caller sent.
        getIntent().putExtra("url", HttpManagerConstants.getRootURL() + JFRH_PATH);
        super.onCreate();
    }
}
