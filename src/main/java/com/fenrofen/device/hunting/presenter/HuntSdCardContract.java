/*
 * Defines the SD card screen's presenter actions (read card data, format, poll progress) and the
 * view callbacks that receive their results.
 */
package com.fenrofen.device.hunting.presenter;

import com.fenrofen.base.base.BaseView;

public interface HuntSdCardContract {
    interface View extends BaseView {
        void showGetSdCardData(boolean isSuccess);

        void showFormatSdCard(boolean isSuccess);

        void showFormatPercent(int percent);

        void showFormatTimeout();
    }

    interface Presenter {
        void getSdCardData();

        void formatSdCard();

        void getFormatPercent();
    }
}
