/*
 * Routes a tap on a menu item to its action by comparing the item's title text against the string
 * constants in MenuTag. Personal titles call the matching MenuModes method, most company titles
 * only show a short toast, and the two more-services titles call MenuModes.moreFw. The class keeps
 * no state; everything it needs arrives as arguments.
 */
package com.priteria.communitycollection.menus;

import android.view.View;

import com.priteria.communitycollection.utils.ToastUitl;

public class MenuOnclick {


	/** 点击list**/
	public static void onClickSwithList(String otitle,View page,MenuModes menuModes) {

		// otitle must not be null, because equals is called on it. Titles are tested top to bottom
		// and the first match wins. A title that matches none of the constants is ignored without
		// any message.
		if (otitle.equals(MenuTag.Personal.yibiaosanshi)) {//一标三实
			// Only this branch and the lmppzP, fwcxP and mppzP branches pass the page view on. For
			// every other title, page is never used.
			menuModes.ybssP(page,2,false,null);
		} else if (otitle.equals(MenuTag.Personal.huangshouhuan)) {//黄手环服务
			menuModes.hshglP();
		} else if (otitle.equals(MenuTag.Personal.tongmingchaxun)) {//同名查询
			menuModes.tmcxP();
		} else if (otitle.equals(MenuTag.Personal.dimanxiaoguanli)) {//低慢小管理
			menuModes.dmxglP();
		} else if (otitle.equals(MenuTag.Personal.loumenpai)) {//门楼牌拍照
			menuModes.lmppzP(page);
		} else if (otitle.equals(MenuTag.Personal.jifenruhu)) {//积分入户
			menuModes.jfrhP();
		}  else if (otitle.equals(MenuTag.Company.yingjuyuanxinxi)) {//影剧院信息
			// Each company title from here down to qiyezhaopin calls no MenuModes method and only
			// shows the same short toast.
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.yaopinxiaoshou)) {//药品销售管理
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.wangbaxinxi)) {//网吧信息
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyefuli)) {//企业福利
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyechaxun)) {//企业查询
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyexinxibuquan)) {//企业信息补全
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyeyonggongxinxi)) {//企业用工信息
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyeyonggongxinxicx)) {//企业用工信息查询
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyezangwu)) {//企业账务
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Company.qiyezhaopin)) {//企业招聘
			ToastUitl.showShort("暂未开发，请等待...");
		}  else if (otitle.equals(MenuTag.Personal.liudongrenkoudengji)) {//流动人口登记
			menuModes.ldrkdjP();
		}  else if (otitle.equals(MenuTag.Personal.juzhuzhengbanlijindu)) {//居住证办理进度
			menuModes.jzzbljdP();
		}  else if (otitle.equals(MenuTag.Personal.shenfenzhengbanlijindu)) {//身份证办理进度
			menuModes.sfzbljdP();
		}  else if (otitle.equals(MenuTag.Personal.fuqitoukaobanlijindu)) {//夫妻投靠落户办理进度
			menuModes.fqtkbljdP();
		}  else if (otitle.equals(MenuTag.Personal.hujidayingzhenming)) {//户籍打印证明
			menuModes.hjzmdyP();
		}  else if (otitle.equals(MenuTag.Personal.fangwuxuncha)) {//房屋巡查
			menuModes.fwcxP(page);
		}  else if (otitle.equals(MenuTag.Personal.loumenpai1)) {//门牌安装拍照
			menuModes.mppzP(page);
		} else if(otitle.equals(MenuTag.Personal.gengduofuwu)){//更多服务
			// moreFw gets 1 on this branch, while the company more-services branch below passes 2.
			menuModes.moreFw(1);
		}else if(otitle.equals(MenuTag.Company.gengduofuwu)){//更多企业服务
			menuModes.moreFw(2);
		}
	}



	
}
