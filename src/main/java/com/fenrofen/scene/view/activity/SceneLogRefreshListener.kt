/*
 * Connects the pull-to-refresh layout to SceneLogActivity: a refresh resets paging and the loaded
 * data, then reloads, while load-more continues from the current state.
 */
package com.fenrofen.scene.view.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 场景日志刷新
 */
class SceneLogRefreshListener(val activity: SceneLogActivity) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 重置分页和已加载的数据后重新加载
        activity.pageIndex = 0
        // Clearing both lists and loadedCount first keeps fresh pages from being appended to old
        // rows, and setNoMoreData(false) lets load-more fire again.
        activity.logList.clear()
        activity.groupList.clear()
        activity.loadedCount = 0
        (activity.binding.smartRefresh as SmartRefreshLayout).setNoMoreData(false)
        activity.loadLogs()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadLogs()
    }

}
