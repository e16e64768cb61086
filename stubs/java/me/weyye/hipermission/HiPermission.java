package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for HiPermission (runtime permission requests): really asks, without the library's
 * explanation dialog. Permissions already granted are skipped; when all are granted the callback's
 * onFinish() runs at once. Otherwise the missing ones are requested through a headless support
 * Fragment added to the given FragmentActivity (Fragment.requestPermissions, which goes through
 * ActivityCompat.requestPermissions), and the answer is reported per permission (onGuarantee /
 * onDeny), then onFinish() if all are granted, else onClose(). A context that is no
 * FragmentActivity cannot host a request: the missing permissions are reported denied.
 * filterColor and style (the dialog's look) are taken and ignored.
 */
public class HiPermission {

    static final String FRAGMENT_TAG = "me.weyye.hipermission.request";

    private final Context mContext;
    private List<PermissionItem> mPermissions = new ArrayList<PermissionItem>();

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        mPermissions = permissions;
        return this;
    }

    public HiPermission filterColor(int color) {
        return this;
    }

    public HiPermission style(int styleResId) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<String>();
        ArrayList<Integer> positions = new ArrayList<Integer>();
        for (int i = 0; i < mPermissions.size(); i++) {
            String permission = mPermissions.get(i).getPermission();
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                positions.add(i);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        if (!(mContext instanceof FragmentActivity)) {
            for (int i = 0; i < missing.size(); i++) {
                callback.onDeny(missing.get(i), positions.get(i));
            }
            callback.onClose();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(RequestFragment.ARG_PERMISSIONS, missing);
        args.putIntegerArrayList(RequestFragment.ARG_POSITIONS, positions);
        fragment.setArguments(args);
        fragment.mCallback = callback;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** Asks for the permissions of its arguments once added, reports the answer, removes itself. */
    public static class RequestFragment extends Fragment {

        static final String ARG_PERMISSIONS = "permissions";
        static final String ARG_POSITIONS = "positions";
        private static final int REQUEST_CODE = 0x4850;

        PermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                ArrayList<String> permissions = getArguments().getStringArrayList(ARG_PERMISSIONS);
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            ArrayList<String> asked = getArguments().getStringArrayList(ARG_PERMISSIONS);
            ArrayList<Integer> positions = getArguments().getIntegerArrayList(ARG_POSITIONS);
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                allGranted &= granted;
                if (mCallback != null) {
                    int index = asked.indexOf(permissions[i]);
                    int position = index >= 0 ? positions.get(index) : i;
                    if (granted) {
                        mCallback.onGuarantee(permissions[i], position);
                    } else {
                        mCallback.onDeny(permissions[i], position);
                    }
                }
            }
            if (mCallback != null) {
                if (allGranted && permissions.length > 0) {
                    mCallback.onFinish();
                } else {
                    mCallback.onClose();
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
