/*
 * One pager page: a fragment whose view is a full-size ImageView that fits a bitmap decoded from
 * the base64 string under the argument key "path". newInstance attaches the given Bundle as
 * arguments before the fragment is shown.
 */
package com.priteria.communitycollection.photo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.communitycollection.photo.uitl.BitmapUitl;

/**
 * 看图界面的一页：参数 "path" 是图片的 base64 字符串，解码后居中显示。
 */
public class ImageFrament extends Fragment {

    public static ImageFrament newInstance(Bundle bundle) {
        ImageFrament fragment = new ImageFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle args = getArguments();
        // If there are no arguments, nothing is set; if "path" is missing or cannot be decoded,
        // base64ToBitmap gives null; either way the page stays blank.
        if (args != null) {
            imageView.setImageBitmap(BitmapUitl.base64ToBitmap(args.getString("path")));
        }
        return imageView;
    }
}
