package me.weyye.hipermission;

/**
 * Stand-in for HiPermission's PermissionItem: one permission to ask for (the name and icon the
 * library's dialog would show for it are not kept).
 */
public class PermissionItem {

    private final String mPermission;

    public PermissionItem(String permission, String name, int icon) {
        mPermission = permission;
    }

    public String getPermission() {
        return mPermission;
    }
}
