/*
 * Builds an ACTION_SEND intent aimed at one fixed external activity. The intent carries either an
 * image saved to the media store or plain text. When that activity is not installed, it shows a
 * toast instead of launching.
 */
package com.priteria.communitycollection.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 分享到微信（微信是外部应用：未安装时提示）
 */
public class AndroidShare {

    /**
     * Package and activity class of the share target; because the intent is explicit, no chooser
     * appears.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";

    private final Activity activity;

    public AndroidShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * 把图片分享给微信好友；flag 为 1 时分享图片，否则分享文字
     */
    public void shareWeChatFriend(String title, String text, int flag, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_FRIEND_UI));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (flag == 1 && bitmap != null) {
            // insertImage stores the bitmap in the shared image collection and returns its content
            // URI as a string, or null on failure.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, text);
            intent.setType("image/*");
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            }
        } else {
            intent.setType("text/plain");
        }
        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when the target app is absent.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUitl.showShort("未安装微信");
            return;
        }
        activity.startActivity(intent);
    }
}
