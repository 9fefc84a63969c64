// Stand-in for com.yxp.permission.util.lib (PermissionUtil library, not served): asks for runtime
// permissions through a headless fragment and reports the outcome to a PermissionResultCallBack.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final String TAG = "yxp.permission.request";
    private static PermissionUtil instance;

    public static synchronized PermissionUtil getInstance() {
        if (instance == null) instance = new PermissionUtil();
        return instance;
    }

    /** Granted at once when all are held; otherwise the system asks and the callback hears the answer. */
    public void request(Activity activity, String[] permissions, PermissionResultCallBack callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
            callback.onPermissionGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // Asked once the fragment is added (it may be called while the manager runs a transaction).
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionResultCallBack callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> rationale = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(asked[i]);
                else if (shouldShowRequestPermissionRationale(asked[i])) rationale.add(asked[i]);
                else denied.add(asked[i]);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            if (granted.size() == asked.length) {
                callback.onPermissionGranted();
                return;
            }
            if (!granted.isEmpty()) callback.onPermissionGranted(granted.toArray(new String[0]));
            if (!rationale.isEmpty()) callback.onRationalShow(rationale.toArray(new String[0]));
            if (!denied.isEmpty()) callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
