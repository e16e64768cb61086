/*
 * Asks the user at runtime for storage, camera, coarse and fine location, and phone-state
 * permissions through the HiPermission library in one combined dialog. getPermission builds a list
 * of PermissionItem entries, each pairing a manifest permission with a Chinese label and an icon.
 * It then hands the list to HiPermission with a red icon tint and a blue dialog style. The
 * callback only writes debug log lines, so the caller gets no result back.
 */
package com.priteria.communitycollection.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.log.PLog;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class PermissionUtil {

    /**
     * The context must supply resources and a theme, because the tint color is resolved against
     * mContext.getTheme(); the request starts at once and this method returns without waiting for
     * the user.
     */
    public static void getPermission(Context mContext) {
        // The dialog is built from this list, one PermissionItem per permission, with the label
        // and icon it shows.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "文件写入", R.drawable.permission_ic_storage1));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera1));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "基站定位", R.drawable.permission_ic_location1));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机状态", R.drawable.permission_ic_phone1));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "GPS定位", R.drawable.permission_ic_location2));
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
        }
        // checkMutiPermission starts the request; the four callbacks below log the close, finish,
        // deny and grant events and change no state.
        HiPermission.create(mContext)
                .permissions(permissionItems)
                .filterColor(ResourcesCompat.getColor(mContext.getResources(), R.color.red, mContext.getTheme()))//图标的颜色，
                .style(R.style.PermissionBlueStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        PLog.d("PermissionUtil", "[getPermissh.........................................................on ] isOnClose");
                    }

                    @Override
                    public void onFinish() {
                        PLog.d("PermissionUtil", "[getPermission ] isonFinish");
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        PLog.d("PermissionUtil", "[getPermission ] isonDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        PLog.d("PermissionUtil", "[getPermission ] isonGuarantee");
                    }
                });

    }

}
