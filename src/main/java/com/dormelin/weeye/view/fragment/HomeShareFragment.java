/*
 * Lists the families the current user owns, taken from AppSession's familyList, for the family
 * sharing screen. loadData filters that list into the adapter's data and ends the pull-to-refresh,
 * and initData runs the first load through refreshData. initView subscribes to
 * RefreshFamilyManager events on RxBus through a CallbackDispatcher and stores the subscriber in
 * presenter, and onDestroy disposes it. HomeShareAdapter shows each family's name, its device
 * count and a background that depends on the row position.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import com.fenrofen.base.common.RxEvent;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;

/**
 * 家庭分享列表，只显示自己是属主的家庭
 */
public class HomeShareFragment extends BaseRecyclerViewFragment<FenrofenFamily> {

    /**
     * Subscriber created in initView. It is null before that and is disposed in onDestroy, so
     * events stop reaching a destroyed fragment.
     */
    public EventSubscriber presenter;

    @Override
    public final View createEmptyView() {
        return null;
    }

    /**
     * datas is cleared first even when familyList is null or empty, and in that case the list ends
     * up empty. Families whose isOwner is false are skipped, and the rest keep their order. The
     * refresh spinner is stopped whether or not any family was added.
     */
    @Override
    public final void loadData(BaseQuickAdapter adapter, ArrayList<FenrofenFamily> datas, SwipeRefreshLayout swipeRefreshLayout) {
        //只加载我属于属主的
        ArrayList<FenrofenFamily> familyList = AppSession.getInstance().familyList;
        datas.clear();
        if (familyList != null && familyList.size() > 0) {
            for (int i = 0; i < familyList.size(); i++) {
                FenrofenFamily fenrofenFamily = familyList.get(i);
                boolean isOwner = fenrofenFamily.isOwner();
                if (!isOwner) {//不是属主的情况下隐藏
                    continue;
                }
                datas.add(fenrofenFamily);
            }
        }
        adapter.notifyDataSetChanged();

        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_share;
    }

    @Override
    public final void initView() {
        super.initView();
        Observable events = RxBus.getInstance().toObservable(RxEvent.RefreshFamilyManager.class);
        // Each event goes to CallbackDispatcher with this fragment and 10. Errors go to
        // ObjectHelper.ON_ERROR, and completion goes to EMPTY_ACTION.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 10);
        EventSubscriber subscriber = new EventSubscriber(dispatcher, ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
        events.subscribe(subscriber);
        presenter = subscriber;
    }

    @Override
    public final void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList<FenrofenFamily> datas) {
        return new HomeShareAdapter(datas);
    }

    @Override
    public final BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList<FenrofenFamily> datas) {
        return new FamilyItemClickListener();
    }


    /**
     * Adapter over item_home_share rows that works directly on the fragment's data list.
     */
    public static class HomeShareAdapter extends BaseQuickAdapter<FenrofenFamily, BaseViewHolder> {

        public HomeShareAdapter(ArrayList<FenrofenFamily> data) {
            super(R.layout.item_home_share, data);
        }

        /**
         * Backgrounds make the rows look like one card. A single row has all corners rounded and
         * no divider. Otherwise row 0 is rounded at the top, the last row is rounded at the bottom
         * without a divider, and middle rows are square. With three rows that gives top, square,
         * bottom.
         */
        @Override
        public void convert(BaseViewHolder helper, FenrofenFamily item) {
            helper.setText(R.id.tv_name, item.getFamilyName());
            TextView tvDesc = helper.getView(R.id.tv_desc);
            setDesc(tvDesc, item);
            if (getItemCount() == 1) {
                helper.setVisible(R.id.line, false);
                helper.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_some, null));
            }else {
                // The divider is set visible again before the position checks, because a recycled
                // holder may still have it hidden from an earlier last row.
                helper.setVisible(R.id.line, true);
                if (helper.getLayoutPosition() == 0){
                    helper.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_top_some, null));
                }else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setVisible(R.id.line, false);
                    helper.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_bottom_some, null));
                }else {
                    helper.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner0_fill_white, null));
                }
            }
        }

        /**
         * Shows how many of the family's devices have a non-null room name. Devices with rooms
         * "Hall", none and "Bed" give 2, and a null or empty device list gives 0.
         */
        private void setDesc(TextView view, FenrofenFamily item) {
            List<CameraInfo> familyDeviceList = item.getFamilyDeviceList();
            int size1 = 0;
            if (familyDeviceList != null && familyDeviceList.size() > 0) {
                for (int i = 0; i < familyDeviceList.size(); i++) {
                    CameraInfo cameraInfo = familyDeviceList.get(i);
                    if (cameraInfo.getRoomName() != null) {
                        size1++;
                    }
                }
            }
            List<FenrofenRoom> roomList = item.getRoomList();
            int size = 0;
            if (roomList != null) {
                size = roomList.size();
            }
            String roomCount = String.format(mContext.getString(R.string.device_family_room_count), size);
            String desc = String.format(mContext.getString(R.string.com_device_how_many), String.valueOf(size1));
            view.setText(desc);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing the subscription here keeps RxBus from calling back into this fragment after
        // it is destroyed.
        if (presenter != null) DeviceUtils.dispose(presenter);
    }
}
