/*
 * Plain holder for one named group of Android permission strings, with no Serializable marker and
 * a toString showing the name and the list.
 */
package com.priteria.communitycollection.bean.apk;

import java.util.List;

/**
 * 应用版本申请的一组 Android 权限(ApplicationVersion.permissionGroupList 的元素)
 */
public class AndroidPermissionGroup {

    private String groupName;
    /**
     * The list is held as given, and toString prints it inline.
     */
    private List<String> permissionList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    @Override
    public String toString() {
        return "AndroidPermissionGroup [groupName=" + groupName + ", permissionList=" + permissionList + "]";
    }
}
