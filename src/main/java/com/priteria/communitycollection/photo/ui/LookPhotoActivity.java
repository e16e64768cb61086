/*
 * Full-screen photo viewer. It reads the "bundle" extra, whose int "tag" picks where the images
 * and starting position come from: 1 takes a serialized ImageBean from the bundle, while 2 and 3
 * call static getData on two fragments. It builds one ImageFrament per entry inside a ViewPager
 * and keeps a "current/total" text in step with page changes.
 */
package com.priteria.communitycollection.photo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.adapter.PhotoAdapter;
import com.priteria.communitycollection.photo.bean.ImageBean;
import com.priteria.communitycollection.ui.fragment.HouseFragment;
import com.priteria.communitycollection.ui.fragment.LMPFragment;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoActivity extends FragmentActivity {

	@BindView(R.id.activity_look_photo_vp)
	ViewPager mViewPager;

	@BindView(R.id.activity_look_photo_indicator_tv)
	TextView mIndicatorTv;

	private List<String> paths = new ArrayList<String>();
	/**
	 * Start page. It is set to -1 when the fragment source returns no data, which leaves paths
	 * empty and makes the indicator read "0/0".
	 */
	private int postion = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_photo);
		ButterKnife.bind(this);

		int tag=getIntent().getBundleExtra("bundle").getInt("tag");
		if(tag==1){
			ImageBean imageBean = (ImageBean) getIntent().getBundleExtra("bundle").getSerializable("ImageBean");
			List<String> imagepaths = imageBean.getBases();
			postion = imageBean.getPostion();
			// TakePhotoUitl sends its base64 list with the placeholder icon as the last entry, so
			// that entry is dropped before display.
			if(imagepaths.size()>0&&imagepaths!=null){
				imagepaths.remove(imagepaths.size() - 1);
				paths.addAll(imagepaths);
			}
		
		}else if(tag==2){
			
			ImageBean imageBean = LMPFragment.getData();
			if(imageBean!=null){
				postion = imageBean.getPostion();
				paths.addAll(imageBean.getBases());
			}else{
				postion=-1;
			}
			
		}else if(tag==3){
			
			ImageBean imageBean = HouseFragment.getData();
			if(imageBean!=null){
			postion = imageBean.getPostion();
			paths.addAll(imageBean.getBases());
			}else{
				postion=-1;
			}
		}


		List<Fragment> fragmentList = getFragmentList();
		PhotoAdapter adapter = new PhotoAdapter(getSupportFragmentManager(), fragmentList);
		mViewPager.setAdapter(adapter);

		// The indicator is 1-based: start position 2 with five entries shows "3/5".
		mViewPager.setCurrentItem(postion);
		mIndicatorTv.setText(postion + 1 + "/" + paths.size());
		initListener();
	}

	private void initListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				mIndicatorTv.setText(position + 1 + "/" + paths.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Makes one fragment per entry, each receiving its string under the "path" key. No entries
	 * give an empty adapter.
	 */
	private List<Fragment> getFragmentList() {
		List<Fragment> list = new ArrayList<Fragment>();
		if (paths.size() > 0) {
			for (int i = 0; i < paths.size(); i++) {
				Bundle bundle = new Bundle();
				bundle.putString("path", paths.get(i));
				list.add(ImageFrament.newInstance(bundle));
			}
		}
		return list;
	}
}
