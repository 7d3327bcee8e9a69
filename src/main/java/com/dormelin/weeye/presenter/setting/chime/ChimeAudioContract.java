/*
 * Groups the view and presenter interfaces for the chime audio screens. Ringtone covers listing
 * rings and saving ring and motion sounds and volumes. Alert covers listing and saving
 * per-sub-device alert types.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

import java.util.List;

public interface ChimeAudioContract {

    interface Ringtone {
        /**
         * Ringtone.View extends BasePresenter, while Alert.View extends BaseView. Every save in
         * the ringtone presenter reports through the same success and failure pair.
         */
        interface View extends BasePresenter {
            void showRings(List<ChimeRingsResult.Ring> rings);

            void saveRingtoneSuccess();

            void saveRingtoneFailed();
        }

        interface Presenter {
            void getRingSetting();

            void saveRingsUri(String ringUri);

            void saveRingVolume(int volume);

            void saveMotionUri(String uri);

            void saveMotionVolume(int volume);
        }
    }

    interface Alert {
        interface View extends BaseView {
            void showAlerts(List<ChimeSubDeviceResult.SubDevice> devices);

            void saveAlertsSuccess();

            void saveAlertsFailed();
        }

        interface Presenter {
            void getAlerts();

            void saveAlerts(ChimeSubDeviceResult.SubDevice device);
        }
    }
}
