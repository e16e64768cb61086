package com.priteria.communitycollection.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;


/**
 * @ Project：CommunityCollection
 * @ Package：com.priteria.communitycollection.utils
 * @ Desc：返回res、assets、drawble目录下的资源绝对路径
 */
public class ResFilePathUitl {

    /**
     * 从res目录的raw文件下获取文本内容
     *
     * @return
     */
    public static String getFromRaw(Context context, int rawId) {
        String result = "";
        // readLine strips line terminators and the loop adds none back, so text "a\nb" comes back
        // as "ab". On any exception, such as an unknown id, the partial text is dropped and "" is
        // returned. try-with-resources closes both readers.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(rawId));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static String getFromAssets(Context context,String assetsName) {
        String result = "";
        // Same reading as getFromRaw, but opens a file by name relative to the assets root.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(assetsName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static Bitmap getFromDrawble(Context context,int imageId) {
        // BitmapFactory.decodeResource returns null when the image cannot be decoded.
        Bitmap   bitmap = BitmapFactory.decodeResource(context.getResources(), imageId);
        return bitmap;
    }


    /** 获取res目录下的文件路径
     * 访问raw文件夹:"android.resource://" + context.getPackageName() + "/" + R.raw.background_video
     *
     */
    public static String  getRawPath(Context context, int rawId){
        String rawPath;
        rawPath="android.resource://"+context.getPackageName()+"/"+ rawId;
        return  rawPath;
    }

    public static String getAssetsPath(String assetsName){
        // Plain concatenation, so a missing asset only shows up when the path is opened.
        String assetsPath="file:///android_asset/"+assetsName;
        return assetsPath;
    }

    /**
     * /包名/资源类型/资源名
     */
    private static String  getDrawablePath(Context context,int drawableId){
        String path ="";
        Resources r =context.getResources();
        path = "/" + r.getResourcePackageName(drawableId) + "/"
                + r.getResourceTypeName(drawableId) + "/" +  r.getResourceEntryName(drawableId);
        return  path;
    }


    public static Uri getDrawableUri(Context context,int drawableId){
        Resources r =context.getResources();
        Uri uri = Uri.parse("android.resource://" + r.getResourcePackageName(drawableId) + "/"
                + r.getResourceTypeName(drawableId) + "/" +  r.getResourceEntryName(drawableId));
        return uri;
    }

    /**
     * 初始化一个Uri
     * @param filePath
     * @return
     */
    public static Uri paseUri(String filePath){
        // The string is parsed as given, without checks.
        Uri uri= Uri.parse(filePath);
        return uri;
    }
}
