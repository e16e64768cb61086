package me.weyye.hipermission;

/**
 * Stand-in for HiPermission's PermissionItem: one permission to ask for, with the name and icon
 * the library's dialog would show for it.
 */
public class PermissionItem {

    private final String mPermission;
    private final String mName;
    private final int mIcon;

    public PermissionItem(String permission, String name, int icon) {
        mPermission = permission;
        mName = name;
        mIcon = icon;
    }

    public String getPermission() {
        return mPermission;
    }

    public String getName() {
        return mName;
    }

    public int getIcon() {
        return mIcon;
    }
}
