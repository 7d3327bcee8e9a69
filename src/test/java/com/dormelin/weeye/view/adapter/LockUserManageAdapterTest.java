/*
 * Binds three lock users through LockUserManageAdapter the way a list would, with one fresh holder
 * per position, then reads back each row's name, group title, title visibility and divider
 * visibility. The user helper sets only alias, type, group-top flag and background kind, so each
 * row's result rests on those four values alone.
 */
package com.dormelin.weeye.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.LockUserInfo;
import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Locks: the lock's users as LockUserManageActivity lists them: the admin (type 1) marked as the
 * phone's own user under the admin group title, anyone else under the ordinary users' title; the
 * title shows on rows flagged as a group's top, and the divider follows the row's background kind.
 */
@RunWith(RobolectricTestRunner.class)
public class LockUserManageAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a user with only the fields the binding is checked against; every other field keeps
     * LockUserInfo's defaults.
     */
    private static LockUserInfo user(String alias, int type, boolean groupTop, int bg) {
        LockUserInfo user = new LockUserInfo();
        user.setAlias(alias);
        user.setType(type);
        user.setGroupTop(groupTop);
        user.setBg(bg);
        return user;
    }

    /**
     * Casts the holder's view to TextView, so the id must name a text view in
     * item_lock_user_manage.
     */
    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }

    @Test
    public void theAdminIsMarkedAsMeUnderTheAdminTitle() {
        List<LockUserInfo> users = new ArrayList<>();
        users.add(user("Ann", 1, true, 0));
        users.add(user("Bob", 2, true, 1));
        users.add(user("Cy", 2, false, 2));
        LockUserManageAdapter adapter = new LockUserManageAdapter(R.layout.item_lock_user_manage);
        adapter.setNewData(users);
        BaseViewHolder[] rows = new BaseViewHolder[3];
        for (int i = 0; i < 3; i++) {
            // Each position gets its own holder, created against a throwaway FrameLayout parent,
            // so a later bind can't overwrite the views an earlier row's assertions read.
            rows[i] = (BaseViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(rows[i], i);
        }

        assertEquals("Ann(" + app.getString(R.string.com_user_me) + ")", text(rows[0], R.id.tv_card_item_text));
        assertEquals(app.getString(R.string.com_admin), text(rows[0], R.id.tv_group_title));
        assertEquals("Bob", text(rows[1], R.id.tv_card_item_text));
        assertEquals(app.getString(R.string.com_ordinary_user), text(rows[1], R.id.tv_group_title));

        // Bob and Cy are both type 2, but only Bob is flagged as group top, so only his title
        // shows; Cy's title is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.VISIBLE, rows[1].getView(R.id.tv_group_title).getVisibility());
        assertEquals(View.INVISIBLE, rows[2].getView(R.id.tv_group_title).getVisibility());
        // Background kind 1 hides the divider and kind 2 shows it.
        assertEquals(View.INVISIBLE, rows[1].getView(R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, rows[2].getView(R.id.divider).getVisibility());
    }
}
