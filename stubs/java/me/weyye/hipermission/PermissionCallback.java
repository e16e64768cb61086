package me.weyye.hipermission;

/**
 * Stand-in for HiPermission's callback: onGuarantee/onDeny for each permission asked (position =
 * its index in the list given), then onFinish when all are granted, or onClose when the request
 * ended with some denied.
 */
public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
