/*
 * Declares the contract for an alarm message list: the presenter loads fresh data or further data
 * and deletes messages by date or by device, and the view reports refresh results, date points,
 * loading and delete outcomes, edit, filter and delete-view state, and starts playback or cloud
 * short videos.
 */
package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.Date;
import java.util.List;

public class MessageDeviceContract {
    
    /**
     * View is public, while Presenter is package-private.
     */
    public interface View extends BasePresenter {
        
        /**
         * Takes three flags at once: sort direction, whether more data follows, and whether
         * existing items are cleared.
         */
        void onRefreshComplete(boolean isDescend, boolean hasNext, boolean removeAll);
        
        void onRefresh();
        
        void startPlay(int deviceSeq, long time);
        
        void showHideFilterView(boolean showOrHide);
        
        void showLoadingView(String text, boolean showLoading);
        
        void showDeleteSuccessView(int num);
        
        void showDeleteFailView();
        
        void bindErrorView(String resultCodeToString);
        
        void bindEmptyView();
        
        void showPoints(List<Integer> datePoints);
        
        void setPullRefreshMode(PullToRefreshBase.Mode mode);
        
        void selectDate(Date date);
        
        void selectItemView(android.view.View view, int position);
        
        void changeEditStatus(boolean isSelect);
        
        void showAlertMsgHas(List<String> dates);
        
        void showDeleteView(boolean showOrHide);
        
        void showAlarmDialog(CameraInfo cameraInfo);
        
        void finishActivity();
        
        void startPlayCloudShorVideo(int position);
    }
    
    interface Presenter extends BasePresenter {
        void postDeviceAlarmMessageData(boolean isMoreData);
        
        void deleteAlertMsgByDate();
        
        void deleteAlertMsgByDevice();
        
        /**
         * onDestroy is declared here, so code holding only the Presenter type can release it.
         */
        void onDestroy();
    }
}
