/*
 * Splits face management between view callbacks and a one-method presenter. The view callbacks
 * cover installing the FaceAdapter, rename and delete outcomes, loading, empty and error states,
 * and resetting delete state.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.dormelin.weeye.view.adapter.FaceAdapter;

public interface FaceManageContract {
    interface View extends BaseView {
        void setAdapter(FaceAdapter faceAdapter);
        void changeNameSuccess();
        void changeNameFail();
        void loadSuccess();
        void showEmpty();
        /**
         * Unlike the other failure callbacks, this one carries a message string.
         */
        void showError(String msg);
        void deleteFaceSuccess();
        void deleteFaceFail();
        @Override
        void showLoading();
        void resetDeleteState();
    }
    interface Presenter {
         /**
          * Takes a boolean telling the presenter whether a selection exists.
          */
         void updateItemState(boolean hasSelect);
    }
}
