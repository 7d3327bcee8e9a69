/*
 * Checks that PermissionAdapter shows, on each camera row, the permission stored under the member
 * passed to setUserId. It maps 1 to view and control, 2 to unavailable, and a missing entry to
 * view only. Rows are built by creating and binding a holder the way RecyclerView would. The test
 * then reads the holder's permission text and divider views.
 */
package com.fenrofen.family.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrofen.family.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Family sharing: a home member's permission on each camera, as PermissionSettingsActivity lists
 * it: 1 is view and control, 2 unavailable, no entry view only.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static CameraInfo camera(String name, String userId, Integer permission) {
        CameraInfo info = new CameraInfo();
        info.setDeviceName(name);
        Map<String, Integer> permissions = new HashMap<>();
        if (permission != null) {
            permissions.put(userId, permission);
        }
        // Another user always holds 1, so if Garden or Garage showed view and control, the adapter
        // would be reading the wrong entry.
        permissions.put("someone-else", 1);
        info.setPermissionMap(permissions);
        return info;
    }

    private PermissionAdapter.PermissionHolder row(PermissionAdapter adapter, int position) {
        // Builds a fresh holder on each call; the FrameLayout only serves as the parent view
        // passed to onCreateViewHolder.
        PermissionAdapter.PermissionHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private String permissionOf(PermissionAdapter adapter, int position) {
        return row(adapter, position).getTvPermission().getText().toString();
    }

    @Test
    public void eachCameraShowsTheMembersOwnPermission() {
        List<CameraInfo> cameras = new ArrayList<>();
        cameras.add(camera("Door", "u1", 1));
        cameras.add(camera("Garden", "u1", 2));
        // No entry for u1 here, which must read as view only.
        cameras.add(camera("Garage", "u1", null));
        PermissionAdapter adapter = new PermissionAdapter(app);
        adapter.setItemList(cameras);
        // Binding happens later, inside row(), so both the list and the user id are set before any
        // row reads its permission.
        adapter.setUserId("u1");

        assertEquals(app.getString(R.string.set_share_view_and_control), permissionOf(adapter, 0));
        assertEquals(app.getString(R.string.com_unavailable), permissionOf(adapter, 1));
        assertEquals(app.getString(R.string.set_share_view_only), permissionOf(adapter, 2));
        // Only the last row hides its divider.
        assertEquals(View.VISIBLE, row(adapter, 0).getTvLine().getVisibility());
        // Row 2 is the last of the three cameras.
        assertEquals(View.GONE, row(adapter, 2).getTvLine().getVisibility());
    }
}
