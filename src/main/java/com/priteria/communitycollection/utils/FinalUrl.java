/*
 * Holds four fixed service URLs, each ending in an empty sfzh query parameter, so a caller appends
 * that value to form a complete request.
 */
package com.priteria.communitycollection.utils;

public class FinalUrl {
	public static final String  SFCX = "http://whza.whga.gov.cn/fwpt/fwpt/AppMp/bmfw_sfzbl.jsp?openId=APP&sfzh=";
	public static final String JZZCX = "http://whza.whga.gov.cn/fwpt/fwpt/AppMp/bmfw_jzzbl.jsp?openId=APP&sfzh=";
	public static final String FQTK = "http://whza.whga.gov.cn/fwpt/fwpt/AppMp/bmfw_fqtk.jsp?openId=APP&sfzh=";
	public static final String TMCX = "http://whza.whga.gov.cn/fwpt/fwpt/AppMp/bmfw_tmcx.jsp?openId=APP&sfzh=";
}
