/*
 * Click handler shared by the hunt play-control buttons: the type given at construction says which
 * view subclass the stored view is, and onClick casts to that subclass and calls the matching
 * action on its play-control implementation. Most branches skip the action when
 * getPlayControlImp() returns null. The map and weather branches instead read the clicked View's
 * tag as the current open state, set the icon to the opposite, then close or open. The record and
 * screenshot branches request storage permission first on Android 10 and below.
 */
package app.playcontrol.click2;

import android.os.Build;
import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntCalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDownloadSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMapView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntTimeLapsePhotographyView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntWeatherView;

import app.util.StorageManager;

public final class PlayControlClickListener implements View.OnClickListener {

    public final BaseHuntPlayControlView view;
    /**
     * Must match the class of view: 0 calendar, 1 delete, 2 album, 3 download, 4 map, 5 motion
     * alarm, 6 playback, 7 record, 8 screenshot, 9 time-lapse, anything else weather; a mismatch
     * throws ClassCastException on click.
     */
    public final int type;

    public PlayControlClickListener(BaseHuntPlayControlView view, int type) {
        this.type = type;
        this.view = view;
    }

    /**
     * The parameter view is the clicked View and shadows the field; this.view is the control whose
     * actions run.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BasePlayControlView calendarView = (HuntCalendarOpenView) this.view;
                if (calendarView.getPlayControlImp() != null) {
                    calendarView.getPlayControlImp().openCalendar();
                }
                break;
            }
            case 1: {
                BasePlayControlView deleteView = (HuntDeleteSdRecordView) this.view;
                if (deleteView.getPlayControlImp() != null) {
                    deleteView.getPlayControlImp().deleteSdRecord();
                }
                break;
            }
            case 2: {
                BasePlayControlView albumView = (HuntDeviceAlbumView) this.view;
                if (albumView.getPlayControlImp() != null) {
                    albumView.getPlayControlImp().openDeviceAlbum();
                }
                break;
            }
            case 3: {
                BasePlayControlView downloadView = (HuntDownloadSdRecordView) this.view;
                if (downloadView.getPlayControlImp() != null) {
                    downloadView.getPlayControlImp().downloadSdRecord();
                }
                break;
            }
            case 4: {
                // The tag must hold a Boolean; a null tag fails when it is unboxed.
                HuntMapView mapView = (HuntMapView) this.view;
                // the tag holds the current open state of the button
                boolean isOpen = (Boolean) view.getTag();
                // The icon is set to the opposite of the tag before the action: a tag of true
                // calls setIconState(true, false) and then closeMap.
                mapView.setIconState(true, !isOpen);
                if (isOpen) {
                    mapView.getPlayControlImp().closeMap();
                } else {
                    mapView.getPlayControlImp().openMap();
                }
                break;
            }
            // Toggling is left to switchMotionAlarm; unlike the map branch, no icon state is
            // changed here.
            case 5: {
                BasePlayControlView motionAlarmView = (HuntMotionAlarmView) this.view;
                ((Boolean) view.getTag()).booleanValue();
                if (motionAlarmView.getPlayControlImp() != null) {
                    motionAlarmView.getPlayControlImp().switchMotionAlarm();
                }
                break;
            }
            case 6: {
                BasePlayControlView playBackView = (HuntPlayBackView) this.view;
                if (playBackView.getPlayControlImp() != null) {
                    playBackView.getPlayControlImp().openPlayBack();
                }
                break;
            }
            // Above API 29 the clicked View goes straight to onRecordClick with no permission
            // request.
            case 7:
                // up to Android 10 storage access is checked first
                if (Build.VERSION.SDK_INT <= 29) {
                    // The record click runs only when requestStoragePermissions, given the view's
                    // recordContext, returns true; otherwise the click is dropped.
                    if (StorageManager.requestStoragePermissions(((HuntRecordVideoView) this.view).recordContext)) {
                        ((HuntRecordVideoView) this.view).onRecordClick(view);
                    }
                    break;
                } else {
                    ((HuntRecordVideoView) this.view).onRecordClick(view);
                    break;
                }
            case 8:
                // up to Android 10 storage access is checked first
                if (Build.VERSION.SDK_INT <= 29) {
                    // The permission request is evaluated first, so it is made even when no
                    // play-control implementation is attached.
                    if (StorageManager.requestStoragePermissions(((HuntScreenshotView) this.view).screenshotContext)
                            && ((HuntScreenshotView) this.view).getPlayControlImp() != null) {
                        ((HuntScreenshotView) this.view).getPlayControlImp().screenshot();
                    }
                    break;
                } else {
                    // Newer versions only need an attached implementation before screenshot runs.
                    if (((HuntScreenshotView) this.view).getPlayControlImp() != null) {
                        ((HuntScreenshotView) this.view).getPlayControlImp().screenshot();
                    }
                    break;
                }
            case 9: {
                BasePlayControlView timeLapseView = (HuntTimeLapsePhotographyView) this.view;
                if (timeLapseView.getPlayControlImp() != null) {
                    timeLapseView.getPlayControlImp().timeLapsePhotography();
                }
                break;
            }
            // Every type not matched above lands here, so the view must then be a HuntWeatherView.
            default: {
                HuntWeatherView weatherView = (HuntWeatherView) this.view;
                // the tag holds the current open state of the button
                boolean isOpen = (Boolean) view.getTag();
                // Same open/close toggle as the map branch, but through updateCheckState and the
                // weather actions.
                weatherView.updateCheckState(true, !isOpen);
                if (isOpen) {
                    weatherView.getPlayControlImp().closeWeather();
                } else {
                    weatherView.getPlayControlImp().openWeather();
                }
                break;
            }
        }
    }
}
