/*
 * Message search screen registered with ARouter at /app/message/MessageSearchActivity and laid out
 * by activity_message_search under a white toolbar. Butter Knife binds its views through
 * @BindView: a pull-to-refresh list, a swipe-refresh layout, an empty-result layout, the search
 * field with its edit, close and device-select icons, and a search button. It implements
 * AlertCallback and leaves both callbacks empty.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import app.zaldavo.AlertCallback;

@Route(path = "/app/message/MessageSearchActivity")
public class MessageSearchActivity extends BaseActivity implements AlertCallback {

    /**
     * Bound fields are kept package-visible because Butter Knife assigns them from a generated
     * class in the same package.
     */
    @BindView(R.id.pull_to_refresh_recycler_view_example)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.ll_search_empty)
    ConstraintLayout layoutSearchEmpty;
    @BindView(R.id.sbtn_search)
    TextView searchButton;
    @BindView(R.id.recycler_view_example)
    RecyclerView recyclerViewExample;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search)
    AppCompatEditText searchEditText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.iv_select_device)
    AppCompatImageView ivSelectDevice;

    public MessageSearchActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search);
        setWhiteToolbar();
        getIntent().getExtras();
        throw null;
    }

    @Override
    public final void initView() {
        throw null;
    }

    /**
     * Required by AlertCallback; code changes and progress are ignored.
     */
    @Override
    public final void onCodeChanged(int position) {
    }

    @Override
    public final void onProgress(int position, long id) {

    }
}
