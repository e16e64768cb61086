/*
 * Maps between code lists and Spinner rows: it reads the "zddm" code for the selected row, selects
 * the row whose ZdModel code matches, and looks up the "zdz" value for a code.
 */
package com.priteria.communitycollection.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.priteria.communitycollection.bean.ZdModel;

import java.util.List;
import java.util.Map;

public class ZdDmRequestUtil {

    /**
     * 从spinner获取对应的zddm
     */
    public static String getZddmFromSpinner(Spinner spinner, List<Map<String, String>> listZddm) {
        int selectedId = spinner.getSelectedItemPosition();
        // With nothing selected the first entry is used, so listZddm must be non-empty and match
        // the spinner's rows by index.
        if (selectedId == AdapterView.INVALID_POSITION) {
            selectedId = 0;
        }
        String path = listZddm.get(selectedId).get("zddm");
        return path;
    }

    /**
     * 设置spinner的显示位置，此方法专门针对ZdModel
     */
    public static void setSpinner(List<ZdModel> listZddm, String zddm, Spinner sp) {
        // Stays 0 when zddm is empty or matches no entry, selecting the first row.
        int position = 0;
        if (listZddm != null) {
            for (int i = 0; i < listZddm.size(); i++) {
                ZdModel mapZddm = listZddm.get(i);
                // A null element ends the method before setSelection, so the current selection is
                // left as it was.
                if (mapZddm == null) return;
                if (!TextUtils.isEmpty(zddm) && zddm.equals(mapZddm.getDm())) {
                    position = i;
                    mapZddm.getDm();
                    break;
                }
            }
            sp.setSelection(position);
        } else {
            Log.d("ZdDmRequestUtil", "setSpinner: listZddm is null ");
        }
    }

    /**
     * 通过zddm，获取对应的zdz
     */
    public static String getZdzByZddm(List<Map<String, String>> listZddm, String zddm) {
        String zdz = "";
        for (int i = 0; i < listZddm.size(); i++) {
            Map<String, String> mapZddm = listZddm.get(i);
            // A null entry ends the search, so later entries are never checked and "" is returned.
            if (mapZddm == null) break;
            if (!TextUtils.isEmpty(zddm) && zddm.equals(mapZddm.get("zddm"))) {
                zdz = mapZddm.get("zdz");
                break;
            }
        }
        return zdz;
    }
}
