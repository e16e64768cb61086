/*
 * Binds ApkBean rows to list_item views in one of two modes, chosen by whether a downloader was
 * supplied. With a downloader, each bind re-reads the JSON progress cache and finds the record
 * whose URL equals the row's apkSrc. It then sets the button label, progress and cancel link from
 * that record's state and the bean's originOrUpdate. Clicks drive the shared downloader, which is
 * pointed at the row's progress view first. Without a downloader, rows only show the app message
 * and open ApkDownLoadActivity when tapped.
 */
package com.priteria.communitycollection.mult_down.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.mult_down.ApkBean;
import com.priteria.communitycollection.mult_down.ApkStatusCache;
import com.priteria.communitycollection.mult_down.uitls.DownLoaderUitl;
import com.priteria.communitycollection.utils.FastJsonTools;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.mult_down.view.MyProgress;
import com.priteria.communitycollection.ui.ApkDownLoadActivity;

import java.util.List;

public class DownLoadAdapter extends BaseAdapter {
	private List<ApkBean> data;
	private Context context;
	private LayoutInflater mLayoutflater;
	/**
	 * Shared by every row, which is why each call is preceded by setView naming the clicked row's
	 * progress view.
	 */
	private DownLoaderUitl downLoaderUitl;
	private SharedpreferenceUitl sp; //设备中的下载缓存文件


	/**
	 * Full mode: also opens the apkCacheFile.txt preferences store that getView reads progress
	 * records from.
	 */
	public DownLoadAdapter(Context context, List<ApkBean> data, DownLoaderUitl downLoaderUitl) {
		this.context = context;
		this.mLayoutflater = LayoutInflater.from(context);
		this.data = data;
		this.downLoaderUitl = downLoaderUitl;
		sp = new SharedpreferenceUitl("apkCacheFile.txt",context);
	}

	/**
	 * Listing mode: downloader and store stay null, and getView then takes only the branch that
	 * uses neither.
	 */
	public DownLoadAdapter(Context context, List<ApkBean> data) {
		this.context = context;
		this.mLayoutflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each call parses the cached JSON afresh, so a row reflects stored progress only as of its
	 * latest bind.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoder mViewHoder = null;

		// The holder tags itself onto the new view, which is what lets the getTag cast in the
		// other branch work.
		if (convertView == null) {
			convertView = mLayoutflater.inflate(R.layout.list_item, null);
			mViewHoder = new ViewHoder(convertView);
		} else {
			mViewHoder = (ViewHoder) convertView.getTag();
		}
		if (downLoaderUitl != null) {
			final ApkBean apkBean = data.get(position);
			final ViewHoder hoder = mViewHoder;
			mViewHoder.apkName.setText(apkBean.getAppName());
			mViewHoder.iconTv.setImageDrawable(context.getResources().getDrawable(apkBean.getVerIcon()));
			mViewHoder.infoTv.setText(apkBean.getApkSize() + "\t\t" + apkBean.getVersionCode());
			mViewHoder.pauseOrDownMpb.setText("安装");
			mViewHoder.pauseOrDownMpb.setProgress(0);
			// Recycled views may carry the previous row's text, progress and listeners, so these
			// are reset before the cached state is applied.
			mViewHoder.pauseOrDownMpb.setOnClickListener(null);
			mViewHoder.cancleTv.setOnClickListener(null);
			// 如果设备中没有保存的缓存文件，或者该缓文件被删除
			String josn = (String) sp.read("cacheFile", "");
			// Empty string is the read default, so with no cache the row stays an install button
			// with no click listener.
			if (!josn.equals("")) {
				ApkStatusCache apkStatusCache = FastJsonTools.json2Bean(josn, ApkStatusCache.class);
				List<ApkStatusCache.ApkStatus> apkStatusList = apkStatusCache.getApkStatusList();
				if (apkStatusList != null && apkStatusList.size() > 0) {
					for (int i = 0; i < apkStatusList.size();i++){
						final ApkStatusCache.ApkStatus apkStatus = apkStatusList.get(i);
						final String url = apkStatus.getUrl();
						// Only records with this row's exact URL affect it; if several match, the
						// last one's labels and listeners remain.
						if(url.equals(apkBean.getApkSrc())){
							int originOrUpdate = apkBean.getOriginOrUpdate();
							int downStarts = apkStatus.getDownStarts();
							switch (downStarts) {
								case 1:
									//不允许更新
									apkBean.setUpdata(false);
									mViewHoder.pauseOrDownMpb.setText("安装");
									mViewHoder.pauseOrDownMpb.setProgress(apkStatus.getCompeleteSize());
									mViewHoder.pauseOrDownMpb.setEnabled(true);
									mViewHoder.cancleTv.setVisibility(View.GONE);
									break;
								// First install: resume from saved progress with cancel shown.
								// Update: show upgrade at zero progress, mark the bean as an
								// update, and cancel the partial download of that URL while isDown
								// is true.
								case 2:
									//下载未完成
									if (originOrUpdate == 1) {
										apkBean.setUpdata(false);
										mViewHoder.pauseOrDownMpb.setText("继续");
										mViewHoder.pauseOrDownMpb.setProgress(apkStatus.getCompeleteSize());
										mViewHoder.pauseOrDownMpb.setEnabled(true);
										mViewHoder.cancleTv.setVisibility(View.VISIBLE);
									} else if (originOrUpdate == 2) {
										//需要重新下载的apk
										apkBean.setUpdata(true);
										mViewHoder.pauseOrDownMpb.setText("升级");
										mViewHoder.pauseOrDownMpb.setProgress(0);
										mViewHoder.pauseOrDownMpb.setEnabled(true);
										if (apkBean.isDown()) {
											downLoaderUitl.setView(mViewHoder.pauseOrDownMpb);
											downLoaderUitl.cancleDownload(url);
										}
										mViewHoder.cancleTv.setVisibility(View.GONE);
									}
									break;
								// First install: button disabled. Update: the record drops back to
								// state 1 at size 0 and the whole cache is written back, so the
								// next bind takes case 1.
								case 3:
									if (originOrUpdate == 1) {
										apkBean.setUpdata(false);
										mViewHoder.pauseOrDownMpb.setText("已下载");
										mViewHoder.pauseOrDownMpb.setEnabled(false);
										mViewHoder.cancleTv.setVisibility(View.GONE);
									} else if (originOrUpdate == 2) {
										//需要重新下载的apk
										apkBean.setUpdata(false);
										apkStatus.setCompeleteSize(0);
										apkStatus.setDownStarts(1);
										mViewHoder.pauseOrDownMpb.setText("升级");
										mViewHoder.pauseOrDownMpb.setProgress(apkStatus.getCompeleteSize());
										mViewHoder.pauseOrDownMpb.setEnabled(true);
										mViewHoder.cancleTv.setVisibility(View.GONE);
										sp.write("cacheFile", apkStatusCache);
									}
									break;
							}
							// The listener holds the record parsed during this bind, so a download
							// that finishes later is refused only after a rebind. Otherwise clicks
							// alternate via isDown: the first starts, the second pauses, the third
							// starts again.
							mViewHoder.pauseOrDownMpb.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (apkStatus.getDownStarts() != 3) {
										boolean down = apkBean.isDown();
										if(down){
											downLoaderUitl.setView(hoder.pauseOrDownMpb);
											downLoaderUitl.startDownload(apkBean.getApkSrc(), apkBean.getAppName(), apkBean.isUpdata());
											apkBean.setDown(false);
										}else{
											downLoaderUitl.setView(hoder.pauseOrDownMpb);
											downLoaderUitl.pauseDownload(apkBean.getApkSrc());
											apkBean.setDown(true);
										}
									}else{
										Toast.makeText(context,"已下载，不需要再下载！",Toast.LENGTH_SHORT).show();
									}
								}
							});
							// Cancels the matched record's URL, after pointing the downloader at
							// this row's progress view.
							mViewHoder.cancleTv.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									downLoaderUitl.setView(hoder.pauseOrDownMpb);
									downLoaderUitl.cancleDownload(url);
								}
							});

						}
					}
				}else{
					mViewHoder.pauseOrDownMpb.setText("安装");
				}
			}else{
				mViewHoder.pauseOrDownMpb.setText("安装");
			}
		}else{
			// 没有下载器时，点击跳转到下载页面
			final ApkBean apkBean = data.get(position);
			// The info line shows the bean's message instead of size and version, and a click
			// opens the download screen rather than starting anything.
			mViewHoder.apkName.setText(apkBean.getAppName());
			mViewHoder.iconTv.setImageDrawable(context.getResources().getDrawable(apkBean.getVerIcon()));
			mViewHoder.infoTv.setText(apkBean.getApkMessge());
			mViewHoder.pauseOrDownMpb.setText("安装");
			mViewHoder.pauseOrDownMpb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ApkDownLoadActivity.class);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	/**
	 * Keeps the five child views of list_item so that recycled rows skip repeated findViewById
	 * lookups.
	 */
	class ViewHoder {
		public MyProgress pauseOrDownMpb;
		public TextView apkName;
		public ImageView iconTv;
		public TextView infoTv;
		public TextView cancleTv;

		public ViewHoder(View view) {
			view.setTag(this);
			pauseOrDownMpb = (MyProgress) view.findViewById(R.id.down_pulsh_mpb);
			apkName = (TextView) view.findViewById(R.id.apk_name_tv);
			iconTv = (ImageView) view.findViewById(R.id.apk_icon_iv);
			infoTv = (TextView) view.findViewById(R.id.apk_info_tv);
			cancleTv = (TextView) view.findViewById(R.id.down_cancle_tv);
		}
	}

}
