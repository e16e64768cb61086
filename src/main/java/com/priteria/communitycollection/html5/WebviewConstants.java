/*
 * Shared constants: the log tag WiWebViewClient uses, two operation-type codes, and key strings
 * for host name, title and URL.
 */
package com.priteria.communitycollection.html5;

public class WebviewConstants {

	public static final String TAG = "WebViewClient";

	public static final int OperationType_AppInfo = 1;
	public static final int OperationType_LocalInfo = 2;

	public final static String HostName_Key = "HostName";
	public final static String HostTitle_Key = "HostTitle";
	public final static String HostURL_Key = "HostURL";
}
