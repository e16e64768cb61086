/*
 * Declares the fixed table that pairs each numeric message type used by the app with the class
 * that carries it, with each request type listed next to the type of its reply. In every pair here
 * the reply type equals the request type plus 268435456 (0x10000000): 4097 pairs with 268439553,
 * 8193 with 268443649, and 73765 with 268509221. OpeationBase reads the table once, through
 * getArrayControlCmdMsg, when it is loaded, and indexes it by type. A type that has no entry here
 * is dropped after a log line, whether it is being sent or received.
 */
package com.priteria.communitycollection.control;

import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.ResultList;
import com.priteria.communitycollection.constans.TControlConst;
import com.priteria.communitycollection.message.BaseControlVo;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.message.WiMessageTypeConst;
import com.priteria.communitycollection.request.AerocraftCancellationRequest;
import com.priteria.communitycollection.request.AerocraftDclaratListRequest;
import com.priteria.communitycollection.request.AerocraftDclaratRequest;
import com.priteria.communitycollection.request.AerocraftRegiestListRequest;
import com.priteria.communitycollection.request.AerocraftRegiestRequest;
import com.priteria.communitycollection.request.AerocraftUpdateRequest;
import com.priteria.communitycollection.request.ApkShopFlRequest;
import com.priteria.communitycollection.request.ApkShopRequest;
import com.priteria.communitycollection.request.BQSJHRequest;
import com.priteria.communitycollection.request.CardAuthenticationRequest;
import com.priteria.communitycollection.request.CheckVersionRequest;
import com.priteria.communitycollection.request.DwSelectRequest;
import com.priteria.communitycollection.request.DwZcRequest;
import com.priteria.communitycollection.request.FXWXRequest;
import com.priteria.communitycollection.request.FwxcRequest;
import com.priteria.communitycollection.request.FwxcbdRequest;
import com.priteria.communitycollection.request.GetAircraftBrandRequest;
import com.priteria.communitycollection.request.GetAircraftVersionRequest;
import com.priteria.communitycollection.request.GetSmzrzCardRequest;
import com.priteria.communitycollection.request.GetUserTelVerifCellPhoneRequest;
import com.priteria.communitycollection.request.GetUserTelVerifyingCodeRequest;
import com.priteria.communitycollection.request.HomonymQueryRequest;
import com.priteria.communitycollection.request.IdCardAuthRequest;
import com.priteria.communitycollection.request.JzwRequest;
import com.priteria.communitycollection.request.LMPOrJZWSavePhotoRequest;
import com.priteria.communitycollection.request.LmpRequest;
import com.priteria.communitycollection.request.LmpSelectJzwRequest;
import com.priteria.communitycollection.request.LmpZpRequest;
import com.priteria.communitycollection.request.LoginRequest;
import com.priteria.communitycollection.request.NoFlyAreaRequest;
import com.priteria.communitycollection.request.QuRequest;
import com.priteria.communitycollection.request.QueryAd1Request;
import com.priteria.communitycollection.request.QueryAdRequest;
import com.priteria.communitycollection.request.QueryJzwAdRequest;
import com.priteria.communitycollection.request.RegiestCheckInfoRequest;
import com.priteria.communitycollection.request.RegiestGetInfoByTelRequest;
import com.priteria.communitycollection.request.RegisterRequest;
import com.priteria.communitycollection.request.ResetPasswordRequest;
import com.priteria.communitycollection.request.ShengRequest;
import com.priteria.communitycollection.request.ShiRequest;
import com.priteria.communitycollection.request.SpinnerDataRequest;
import com.priteria.communitycollection.request.VisitLogModel;
import com.priteria.communitycollection.request.ZLBQRequest;
import com.priteria.communitycollection.result.AerocraftDclaratListResult;
import com.priteria.communitycollection.result.AerocraftRegiestListResult;
import com.priteria.communitycollection.result.ApplyModel;
import com.priteria.communitycollection.result.CheckVersionResult;
import com.priteria.communitycollection.result.EwmmpJzwResult;
import com.priteria.communitycollection.result.FjModel;
import com.priteria.communitycollection.result.GetAircraftBrandResult;
import com.priteria.communitycollection.result.GetAricraftVersionResult;
import com.priteria.communitycollection.result.GsdwModel;
import com.priteria.communitycollection.result.HjModel;
import com.priteria.communitycollection.result.LoginMsg;
import com.priteria.communitycollection.result.NoFlyAreaResult;
import com.priteria.communitycollection.result.QuResult;
import com.priteria.communitycollection.result.RegiestGetInfoByTelResult;
import com.priteria.communitycollection.result.ResideResult;
import com.priteria.communitycollection.result.ShengResult;
import com.priteria.communitycollection.result.ShiResult;
import com.priteria.communitycollection.result.SyfwResult;

/**
 * 所有controller的注册类
 * 
 * ***/
public class ControlRegister extends WiMessageTypeConst implements TControlConst {

	/**
	 * Entries are looked up by their first argument, not by their position, so order does not
	 * matter: 8198 comes after 8210, and 8230 after 8231. Type values must stay unique, because
	 * OpeationBase puts each one into a SparseArray in array order, so a repeated value would
	 * silently replace the earlier entry. A class may be shared between types, as LmpZpRequest is
	 * for 8231 and 8233 and WiMessage is for many replies. Every entry passes 1 as its last
	 * argument, and OpeationBase acts on a message only when getuLibSendType() returns 1 for its
	 * type.
	 */
	private static BaseControlVo[] arrayControlMsg = {
			new BaseControlVo(4097, LoginRequest.class, 1),
			new BaseControlVo(268439553, LoginMsg.class, 1),
			new BaseControlVo(4098, RegisterRequest.class, 1),
			new BaseControlVo(268439554, WiMessage.class, 1),
			new BaseControlVo(4099, ResetPasswordRequest.class, 1),
			new BaseControlVo(268439555, WiMessage.class, 1),
			new BaseControlVo(8193, SpinnerDataRequest.class, 1),
			new BaseControlVo(268443649, ResideResult.class, 1),
			new BaseControlVo(4100, CheckVersionRequest.class, 1),
			new BaseControlVo(268439556, CheckVersionResult.class, 1),
			
			
			new BaseControlVo(4101, IdCardAuthRequest.class, 1),
			new BaseControlVo(268439557, WiMessage.class, 1),//身份证认证
			
			// 省
			new BaseControlVo(8194, ShengRequest.class, 1),
			new BaseControlVo(268443650, ShengResult.class, 1),
			// 市
			new BaseControlVo(8195, ShiRequest.class, 1),
			new BaseControlVo(268443651, ShiResult.class, 1),
			// 区
			new BaseControlVo(8196, QuRequest.class, 1),
			new BaseControlVo(268443652, QuResult.class, 1),
			
			
			/******************飞行器模块*******************/
			new BaseControlVo(8199, AerocraftRegiestListRequest.class, 1),
			new BaseControlVo(268443655, AerocraftRegiestListResult.class, 1),
			new BaseControlVo(8201, AerocraftDclaratRequest.class, 1),
			new BaseControlVo(268443657, WiMessage.class, 1),
			new BaseControlVo(8208, GetAircraftBrandRequest.class, 1),
			new BaseControlVo(268443664, GetAircraftBrandResult.class, 1),
			new BaseControlVo(8209, GetAircraftVersionRequest.class, 1),
			new BaseControlVo(268443665, GetAricraftVersionResult.class, 1),
			new BaseControlVo(8210, AerocraftDclaratListRequest.class, 1),
			new BaseControlVo(268443666, AerocraftDclaratListResult.class, 1),
			new BaseControlVo(8198,AerocraftRegiestRequest.class, 1),
			new BaseControlVo(268443654,WiMessage.class, 1),
			new BaseControlVo(8211, AerocraftUpdateRequest.class, 1),
			new BaseControlVo(268443667, WiMessage.class, 1),
			new BaseControlVo(8200,AerocraftCancellationRequest.class, 1),
			new BaseControlVo(268443656,WiMessage.class, 1),
			
			new BaseControlVo(8212,NoFlyAreaRequest.class, 1),
			new BaseControlVo(268443668,NoFlyAreaResult.class, 1),
			
			new BaseControlVo(8213,RegiestGetInfoByTelRequest.class, 1),
			new BaseControlVo(268443669,RegiestGetInfoByTelResult.class, 1),
			
			new BaseControlVo(8214,RegiestCheckInfoRequest.class, 1),
			new BaseControlVo(268443670,WiMessage.class, 1),
			
			new BaseControlVo(8215,GetUserTelVerifyingCodeRequest.class, 1),
			new BaseControlVo(268443671,WiMessage.class, 1),
			
			new BaseControlVo(8216,GetUserTelVerifCellPhoneRequest.class, 1),
			new BaseControlVo(268443672,WiMessage.class, 1),
			
			new BaseControlVo(8217,CardAuthenticationRequest.class, 1),
			new BaseControlVo(268443673,WiMessage.class, 1),
			
			new BaseControlVo(8224,GetSmzrzCardRequest.class, 1),
			new BaseControlVo(268443680,LoginResult.class, 1),
			
	new BaseControlVo(8225,HomonymQueryRequest.class, 1),
	new BaseControlVo(268443681,WiMessage.class, 1),
	
	new BaseControlVo(8226,VisitLogModel.class, 1),
	new BaseControlVo(268443682,WiMessage.class, 1),
	
	new BaseControlVo(8227, DwSelectRequest.class, 1),
	new BaseControlVo(268443683, GsdwModel.class, 1),
	
	new BaseControlVo(8228, DwZcRequest.class, 1),
	new BaseControlVo(268443684, WiMessage.class, 1),
	
	new BaseControlVo(8229, LmpRequest.class, 1),
	new BaseControlVo(268443685, ResultList.class, 1),
	
	new BaseControlVo(8231, LmpZpRequest.class, 1),
	new BaseControlVo(268443687, ResultList.class, 1),
	
	new BaseControlVo(8230, JzwRequest.class, 1),
	new BaseControlVo(268443686, ResultList.class, 1),
	
	new BaseControlVo(8240, LmpSelectJzwRequest.class, 1),
	new BaseControlVo(268443696, ResultList.class, 1),
	
	new BaseControlVo(73765, LMPOrJZWSavePhotoRequest.class, 1),//保存照片（楼栋或单元）
	new BaseControlVo(268509221, WiMessage.class, 1),
	
	new BaseControlVo(8233, LmpZpRequest.class, 1),//单位照片
	new BaseControlVo(268443689, ResultList.class, 1),
	
	new BaseControlVo(8241, ZLBQRequest.class, 1),
	new BaseControlVo(268443697, WiMessage.class, 1),
	
	new BaseControlVo(8242, BQSJHRequest.class, 1),
	new BaseControlVo(268443698, WiMessage.class, 1),
	
	
	
	new BaseControlVo(8243, QueryAdRequest.class, 1),
	new BaseControlVo(268443699, FjModel.class, 1),
	
	new BaseControlVo(8244, ApkShopRequest.class, 1),
	new BaseControlVo(268443700, WiMessage.class, 1),
	
	new BaseControlVo(8245, FXWXRequest.class, 1),
	new BaseControlVo(268443701, HjModel.class, 1),
	
	new BaseControlVo(8246, ApkShopFlRequest.class, 1),
	new BaseControlVo(268443702, ApplyModel.class, 1),
	
	new BaseControlVo(8247, QueryJzwAdRequest.class, 1),//二维码
	new BaseControlVo(268443703, EwmmpJzwResult.class, 1),

	new BaseControlVo(8248,QueryAd1Request.class, 1),
	new BaseControlVo(268443704, FjModel.class, 1),
	
	new BaseControlVo(8249,FwxcRequest.class, 1),
	new BaseControlVo(268443705, SyfwResult.class, 1),
	
	new BaseControlVo(8256,FwxcbdRequest.class, 1),
	new BaseControlVo(268443712, WiMessage.class, 1),
			
	};

	/**
	 * Returns the static array itself, not a copy, so a caller that writes into it changes the
	 * table. OpeationBase copies the entries into its own SparseArray only once, while its class
	 * loads, so writes made after that do not reach its lookup. The request codes count up in
	 * hexadecimal, so 8201 (0x2009) is followed by 8208 (0x2010) and 8249 (0x2039) by 8256
	 * (0x2040).
	 */
	public static BaseControlVo[] getArrayControlCmdMsg() {
		return arrayControlMsg;
	}
}
