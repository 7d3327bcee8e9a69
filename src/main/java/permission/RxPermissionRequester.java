package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions from an activity or a fragment and reports the answer as a stream:
 * request gives one value, true when every permission asked for is granted. The system dialog is
 * shown by a fragment without a view that this class adds to the host once.
 */
public final class RxPermissionRequester {

    private static final String TAG = "RxPermissionRequester";

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;
    private final Fragment fragment;
    private RequestFragment requestFragment;

    public RxPermissionRequester(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissionRequester(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragmentManager = fragment.getChildFragmentManager();
        this.fragment = fragment;
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One value once the user has answered: true when every permission is granted; at once when
     * all of them are already granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return getRequestFragment().request(missing.toArray(new String[0]));
        });
    }

    private RequestFragment getRequestFragment() {
        if (requestFragment == null) {
            RequestFragment existing = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (existing == null) {
                existing = new RequestFragment();
                fragmentManager.beginTransaction().add(existing, TAG).commitNow();
            }
            requestFragment = existing;
        }
        return requestFragment;
    }

    /**
     * Holds the open requests by request code until the system reports their results.
     */
    public static class RequestFragment extends Fragment {

        private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
        private int nextCode = 1;

        public RequestFragment() {
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            int code = nextCode++ & 0xff;
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.put(code, subject);
            requestPermissions(permissions, code);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PublishSubject<Boolean> subject = pending.remove(requestCode);
            if (subject == null) {
                return;
            }
            // An interrupted request comes back with both arrays empty: that is no grant.
            boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
