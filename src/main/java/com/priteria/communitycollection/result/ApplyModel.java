/*
 * Response message holding the app store categories as ApplyListModel objects; toString prints the
 * list through the list's own toString.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.apk.ApplyListModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

/**
 * 应用商店分类列表(8246 的应答)
 */
public class ApplyModel extends WiMessage {

    private List<ApplyListModel> categorys;

    public List<ApplyListModel> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<ApplyListModel> categorys) {
        this.categorys = categorys;
    }

    @Override
    public String toString() {
        return "ApplyModel [categorys=" + categorys + "]";
    }
}
