package com.fenrofen.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of one activity: PermissionUtil.with(activity).has(permission), or
 * .request(permissions).onAllGranted(f).onAnyDenied(g).ask(requestCode).
 */
public class PermissionUtil {
    private final Activity activity;

    private PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtil with(Activity activity) {
        return new PermissionUtil(activity);
    }

    public boolean has(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionRequest request(String... permissions) {
        return new PermissionRequest(this, permissions);
    }

    /** A request for some permissions, with what to do when they are granted or refused. */
    public static class PermissionRequest {
        private final PermissionUtil owner;
        private final String[] permissions;
        private Func grantFunc;
        private Func denyFunc;

        PermissionRequest(PermissionUtil owner, String[] permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        public PermissionRequest onAllGranted(Func func) {
            this.grantFunc = func;
            return this;
        }

        public PermissionRequest onAnyDenied(Func func) {
            this.denyFunc = func;
            return this;
        }

        /**
         * Runs the granted action at once when every permission is already held; otherwise asks
         * the user, with requestCode for the activity's result.
         */
        public PermissionRequest ask(int requestCode) {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (!owner.has(permission)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                if (grantFunc != null) {
                    grantFunc.call();
                }
            } else {
                ActivityCompat.requestPermissions(owner.activity, permissions, requestCode);
            }
            return this;
        }

        /** Hands on the activity's permission result: the granted or the denied action runs. */
        public void onRequestPermissionsResult(int[] grantResults) {
            if (grantResults.length == 0) {
                if (denyFunc != null) {
                    denyFunc.call();
                }
                return;
            }
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (denyFunc != null) {
                        denyFunc.call();
                    }
                    return;
                }
            }
            if (grantFunc != null) {
                grantFunc.call();
            }
        }
    }
}
