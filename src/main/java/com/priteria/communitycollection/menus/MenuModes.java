/*
 * Routes taps on the app's menu entries to a screen or a toast, and logs the served taps. Each
 * public action first passes CheckUtils.CheckIsLogin with the held Activity. It then reads the
 * stored user type and, for some entries, either the real-name flag (getUserSfzr) or the first
 * responsibility-area level from the stored TUserModel. Entries that need an area pick go through
 * showLoginSelectDialog, whose handler stores the chosen index in the shared MemoryCache under
 * "xiaqu" before starting the target screen. bigData sends a VisitLogModel with user id, phone
 * count and cached location through OpeationBase, under the label each call site passes.
 */
package com.priteria.communitycollection.menus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.request.VisitLogModel;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.BraceletActivity;
import com.priteria.communitycollection.ui.CardAuthenticationZlbqActivity;
import com.priteria.communitycollection.ui.FwxcListActivity;
import com.priteria.communitycollection.ui.HjzmdyActivity;
import com.priteria.communitycollection.ui.HomonymQueryH5Activity;
import com.priteria.communitycollection.ui.LMPHouseActivity;
import com.priteria.communitycollection.ui.LmpzActivity;
import com.priteria.communitycollection.ui.LntegralEntranceH5Activity;
import com.priteria.communitycollection.ui.SerachActivity;
import com.priteria.communitycollection.ui.TUserCompanyH5Activity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.LocationUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that keeps the MemoryCache given on the first call, and the Activity given
 * on the first call until that Activity is finished or destroyed. Each
 * menu action checks login first, then branches on user type: 2 is served, 1 gets a "not yet open"
 * toast, and any other value does nothing.
 */
public class MenuModes {
	/**
	 * Set lazily under the class lock in newInstance, and then holds the one instance for the
	 * process.
	 */
	private static MenuModes instance = null;
	/**
	 * Cache from the first newInstance call. bigData passes it to LocationUtils, and
	 * showLoginSelectDialog writes the chosen area index into it.
	 */
	private MemoryCache memoryInstances;
	/**
	 * Activity used for login checks and for starting screens. newInstance replaces it once it is
	 * finishing or destroyed.
	 */
	private Activity context;

	private MenuModes(Activity context, MemoryCache memoryInstances) {
		this.context = context;
		this.memoryInstances = memoryInstances;
	}
	
    /**
     * Only the first call's cache is kept. Later calls return that same instance and ignore the
     * cache passed in; they switch it to the context passed in once the kept one is finished or
     * destroyed.
     */
    public static synchronized MenuModes newInstance(Activity context,MemoryCache memoryInstances) {
        if (instance == null) {
            instance = new MenuModes(context,memoryInstances);
        }
        // isDestroyed exists only from API 17, so older devices are checked with isFinishing
        // alone.
        if (instance.context.isFinishing() || (Build.VERSION.SDK_INT >= 17 && instance.context.isDestroyed())) {
            instance.context = context;
        }
        return instance;
    }
	
	/**
	 * 同名查询
	 */
	public void tmcxP(){
		// When the login check fails, nothing below runs and no visit is logged.
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// A non-zero real-name flag opens the 同名查询 page. Zero sends the user to
				// AuthenticationActivity and logs the registration label instead of the query
				// label.
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("title","同名查询");
					// The page URL and title reach HomonymQueryH5Activity through the bundle keys
					// "title" and "url".
					bundle1.putString("url", "http://service.example/fwpt/fwpt/AppMp/bmfw_tmcx.jsp?openId=APP&sfzh=");
					ActivityTools.startActivity(context, HomonymQueryH5Activity.class, bundle1,false);
					bigData("同名查询");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData("实名登记");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 黄手环服务
	 */
	public void hshglP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				ActivityTools.startActivity(context, BraceletActivity.class,false);
				bigData("黄手环服务");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 流动人口登记
	 */
	public void ldrkdjP(){
		// Unlike the other actions, this one does not branch on user type: every logged-in user
		// gets the same toast.
		if (CheckUtils.CheckIsLogin(context)) {
			ToastUitl.showShort("暂未开发，请等待...");
		}
	}
	
	/**
	 * wbxxC, yjyxxC and ypxxglC share one shape: types 2 and 1 each get a toast, and none of them
	 * logs a visit.
	 */
	public void wbxxC(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				ToastUitl.showShort("暂未开发，请等待...");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	public void yjyxxC(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				ToastUitl.showShort("暂未开发，请等待...");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	public void ypxxglC(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				ToastUitl.showShort("暂未开发，请等待...");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 居住证办理进度
	 */
	public void jzzbljdP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// Same flow as tmcxP, but both branches log the progress-query label.
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("title","居住证办理进度查询");
					bundle1.putString("url", "http://service.example/fwpt/fwpt/AppMp/bmfw_jzzbl.jsp?openId=APP&sfzh=");
					ActivityTools.startActivity(context, HomonymQueryH5Activity.class, bundle1,false);
					bigData("居住证办理进度查询");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData("居住证办理进度查询");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 身份证办理进度
	 */
	public void sfzbljdP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("title","身份证办理进度查询");
					bundle1.putString("url", "http://service.example/fwpt/fwpt/AppMp/bmfw_sfzbl.jsp?openId=APP&sfzh=");
					ActivityTools.startActivity(context, HomonymQueryH5Activity.class, bundle1,false);
					bigData("身份证办理进度查询");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData( "身份证办理进度查询");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 一标三实
	 */
	public void ybssP(View view,int tag,boolean jump,String url){
		// tag, jump and url are only forwarded to showLoginSelectDialog, and on selection they go
		// into the TUserCompanyH5Activity bundle.
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// 通过SharedPreferences。取得当前登录用户数据
				if (SharedPreferencesUtils.getTUserData() != null) {
					TUserModel model = SharedPreferencesUtils
							.getTUserData();
					List<ZrqModel> zrq = model.getZrq();
					// Only the first area's level decides access. With a null or empty area list
					// no dialog or toast is shown, but the visit below is still logged.
					if (zrq!=null && zrq.size() > 0) {
						// Any level other than "7", including null, opens the area picker.
						if (!"7".equals(zrq.get(0).getUserLevel())) {
							// 查询到流动人员责任区后，进入单位/人口列表
							showLoginSelectDialog(context,
									memoryInstances, view, "bzdz", tag,jump,url);
						} else {
							ToastUitl.showShort("无权访问");
						}
					}
				} else {
					ToastUitl.showShort("无权访问");
				}
				// Logged for every type-2 user, whether access was granted or refused.
				bigData("一标三实");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 夫妻投靠办理进度
	 */
	public void fqtkbljdP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("title","夫妻投靠办理进度查询");
					bundle1.putString("url", "http://service.example/fwpt/fwpt/AppMp/bmfw_fqtk.jsp?openId=APP&sfzh=");
					ActivityTools.startActivity(context, HomonymQueryH5Activity.class, bundle1,false);
					bigData("夫妻投靠办理进度查询");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData("夫妻投靠办理进度查询");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 楼门牌拍照
	 */
	public void lmppzP(View view){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// 通过SharedPreferences。取得当前登录用户数据
				if (SharedPreferencesUtils.getTUserData() != null) {
					TUserModel model = SharedPreferencesUtils
							.getTUserData();
					List<ZrqModel> zrq = model.getZrq();
					if (zrq!=null && zrq.size() > 0) {
						// Unlike ybssP, only level "4" passes here. Writing "4".equals keeps a
						// null level on the refusal branch.
						if ("4".equals(zrq.get(0).getUserLevel())) {
							showLoginSelectDialog(context,
									memoryInstances, view, "lmp", 0,false,null);
						} else {
							ToastUitl.showShort("无权访问");
						}
					}
				} else {
					ToastUitl.showShort("无权访问");
				}
				bigData("楼门牌拍照");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 积分入户
	 */
	public void jfrhP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				if (SharedPreferencesUtils.getUserType() == 2) {
					// With a stored card, LntegralEntranceH5Activity opens directly. Without one,
					// the user goes to CardAuthenticationZlbqActivity with the marker "jfrh" in
					// the bundle.
					if (SharedPreferencesUtils.getUserCard() != null) {
						Bundle Bundle1 = new Bundle();
						Bundle1.putString("title", "积分入户");
						ActivityTools
								.startActivity(context,
										LntegralEntranceH5Activity.class,
										Bundle1,false);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("jfrh", "jfrh");
						ActivityTools
								.startActivity(context,
										CardAuthenticationZlbqActivity.class,
										bundle,false);
					}

				} else {
					ToastUitl.showShort("单位用户,无权访问");
				}
				bigData("积分入户");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 低慢小管理
	 */
	public void dmxglP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// Same real-name gate as hjzmdyP: registered users open the aircraft screen, and
				// others are sent to AuthenticationActivity.
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					ActivityTools.startActivity(context, AerocraftMainActivity.class,false);
					bigData("飞行器登记");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData("实名登记");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 户籍证明打印
	 */
	public void hjzmdyP(){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				if (SharedPreferencesUtils.getUserSfzr() != 0) {
					ActivityTools.startActivity(context, HjzmdyActivity.class,false);
					bigData("户籍证明打印");
				} else {
					ToastUitl.show("请先进行实名登记", Toast.LENGTH_LONG);
					ActivityTools.startActivity(context, AuthenticationActivity.class,false);
					bigData("实名登记");
				}
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}

	/**
	 * 房屋巡查
	 */
	public void fwcxP(View view){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// 通过SharedPreferences。取得当前登录用户数据
				if (SharedPreferencesUtils.getTUserData() != null) {
					TUserModel model = SharedPreferencesUtils
							.getTUserData();
					List<ZrqModel> zrq = model.getZrq();
					if (zrq!=null && zrq.size() > 0) {
						// Same level "4" gate as lmppzP, but the picker target is "fwxc", which
						// opens FwxcListActivity.
						if ("4".equals(zrq.get(0).getUserLevel())) {
							showLoginSelectDialog(context,
									memoryInstances, view, "fwxc", 0,false,null);
						} else {
							ToastUitl.showShort("无权访问");
						}
					}
				} else {
					ToastUitl.showShort("无权访问");
				}
				bigData("房屋巡查");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 门牌拍照
	 */
	public void mppzP(View view){
		if (CheckUtils.CheckIsLogin(context)) {
			int userType = SharedPreferencesUtils.getUserType();
			if (userType == 2) {
				// 通过SharedPreferences。取得当前登录用户数据
				if (SharedPreferencesUtils.getTUserData() != null) {
					TUserModel model = SharedPreferencesUtils
							.getTUserData();
					List<ZrqModel> zrq = model.getZrq();
					// Unlike lmppzP and fwcxP, an empty area list here shows the refusal toast.
					// Level "7" opens LmpzActivity directly, without the area picker.
					if (zrq!=null && zrq.size() > 0) {
						if ("7"
								.equals(zrq.get(0).getUserLevel())) {
							ActivityTools.startActivity(context, LmpzActivity.class,false);
						} else {
							ToastUitl.showShort("无权访问");
						}
					}else {
						ToastUitl.showShort("无权访问");
					}
				} else {
					ToastUitl.showShort("无权访问");
				}
				bigData("门牌拍照");
			} else if (userType == 1) {
				ToastUitl.showShort("功能暂未开放...");
			}
		}
	}
	
	/**
	 * 列表更多服务
	 */
	public void moreFw(int tag){
		// The tag reaches SerachActivity under the key "activty_tag", spelled as stored. No visit
		// is logged.
		if (CheckUtils.CheckIsLogin(context)) {
			Bundle bundle = new Bundle();
			bundle.putInt("activty_tag",tag);
			ActivityTools.startActivity(context, SerachActivity.class, bundle,false);
		} 
	}
	
	/**
	 * 大数据分析
	 * @param name 按钮名称
	 */
	public void bigData(String name) {
		VisitLogModel request=new VisitLogModel();
		// One id check drives both fields: a missing id blanks both user id and user name, even
		// when a phone count is stored.
		if(!TextUtils.isEmpty(SharedPreferencesUtils.getUserId())){
			request.setUserId(SharedPreferencesUtils.getUserId());
			request.setUserName(SharedPreferencesUtils.getTelCount());
		}else{
			request.setUserId("");
			request.setUserName("");
		}
		request.setVisitModel(name);
		// Coordinates come from LocationUtils reading the shared cache, so they are whatever was
		// cached last.
		request.setLongitude(LocationUtils.getLongitude(memoryInstances));
		request.setLay(LocationUtils.getLATITUDE(memoryInstances));
		// The callback is null, so no response is handled here.
		OpeationBase.getInstance().sendRequest(request, null);
	}
	
	/**
	 * 登录时 弹出的选择 辖区和责任区
	 */
	@SuppressLint("HandlerLeak")
	public void showLoginSelectDialog(final Activity activity,
			final MemoryCache memoryInstances, final View layout,
			final String jumpActivity,final int tag,final boolean jump,final String url) {
		// Picker labels are kept in the same order as zrqData, so an index into strList also
		// indexes the areas.
		List<String> strList = new ArrayList<String>();
		// 取得责任区数据
		List<ZrqModel> zrqData = SharedPreferencesUtils.getZrqData();
		if (zrqData!=null && zrqData.size() > 0) {
			// 赋流动人员责任区值
			for (int i = 0; i < zrqData.size(); i++) {
				String zrqDm = zrqData.get(i).getZrqmc();
				// One null or empty area name aborts the whole picker with a toast, and no partial
				// list is shown.
				if(zrqDm==null || zrqDm.equals("")){
					ToastUitl.showShort("当前辖区为空");
					return;
				}
				
				strList.add(zrqDm);
			}
			// 选择单位辖区
			VDialog.getDialogInstance().LoginSelectDwDialog(activity, layout, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// 记录所选辖区的序号
					int position = msg.what;
					// The index is stored before branching, so the target screens can read the
					// chosen area from the shared cache.
					memoryInstances.setValue("xiaqu", position);
					// 辖区是否选择
					if(!TextUtils.isEmpty(""+memoryInstances.getValue("xiaqu"))){
						if(jumpActivity.equals("bzdz")){
							Bundle bundle = new Bundle();  
							// Key and value are passed exactly as written, including the trailing
							// spaces in the value.
							bundle.putString("danweiorrenkou", "bzdz/bzdz_list.html  ");
							bundle.putInt("saomiao", tag);
							// url goes into the bundle only when it is non-null and non-empty.
							if(url!=null && !url.equals("")){
								bundle.putString("url", url);
							}
							// Screens start from the singleton's context field, not the activity
							// parameter, so they use whichever Activity newInstance last
							// installed.
							ActivityTools.startActivity(
									context,
									TUserCompanyH5Activity.class, bundle,jump);
						}else if(jumpActivity.equals("lmp")){
							Bundle bundle=new Bundle();
							bundle.putInt("activityTag",1);
							ActivityTools.startActivity(context, LMPHouseActivity.class,bundle,jump);
						}else if(jumpActivity.equals("fwxc")){
							Bundle bundle=new Bundle();
							bundle.putInt("activityTag",1);
							ActivityTools.startActivity(context, FwxcListActivity.class,bundle,jump);
						}else if(jumpActivity.equals("mppz")){
							ActivityTools.startActivity(context, LmpzActivity.class,jump);
						}
					}else{
						// Shows the toast and opens the picker again with the same arguments.
						ToastUitl.showShort("请选择当前辖区");
						showLoginSelectDialog(context,
								memoryInstances, layout, jumpActivity,tag,jump,url);
					}
				}
			}, strList);
		}else{
			// Reached when no area data is stored, and no picker is shown.
			ToastUitl.showShort("没有相应的责任区");
		}
	}
}
