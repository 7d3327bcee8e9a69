// XXPermissions' request step. It stands with the app's sources, as PermissionConfig does, because
// it names the app's DismissListener (the default interceptor) and permission callback.
package permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.heartbeat.DismissListener;
import app.permission.PermissionCallback;

/**
 * A headless fragment added to the activity asks for the permissions once it is resumed; when the
 * answer comes, the refused ones go to the callback together with whether the user also chose not
 * to be asked again (the callback then offers the settings page), and the fragment removes itself.
 * The default interceptor (DismissListener 17) adds nothing to this flow.
 */
public final class PermissionRequester extends Fragment {
    private static final int REQUEST_CODE = 1024;

    private ArrayList<String> permissions;
    private PermissionCallback callback;
    private boolean requested;

    public PermissionRequester() {
    }

    public static void request(Activity activity, ArrayList<String> permissions, DismissListener interceptor,
                               PermissionCallback callback) {
        PermissionRequester fragment = new PermissionRequester();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.requested && this.permissions != null) {
            this.requested = true;
            requestPermissions(this.permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        ArrayList<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (int i = 0; i < names.length && i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(names[i]);
                // Refused without the system asking again: only the settings page can grant it
                if (activity != null && !activity.shouldShowRequestPermissionRationale(names[i])) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!denied.isEmpty() && this.callback != null) {
            this.callback.onFilesChosen(denied, doNotAskAgain);
        }
        if (activity != null) {
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
