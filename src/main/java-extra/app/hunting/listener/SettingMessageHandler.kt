package app.hunting.listener

import android.os.Handler
import android.os.Message
import app.zaldavo.EventVideoPresenter
import app.zaldavo.LockLogView
import com.velrizo.smarteye.R
import com.jph.takephoto.model.TImage
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import com.dormelin.weeye.view.activity.user.SettingActivity
import dispatch.DeviceInfoContext
import app.dispatch6.DeviceSettingPage
import app.callback11.DeviceManager
import app.player.ClientSettings
import app.player.RequestCallback
import analytics.upload.BackgroundTask
import app.util.CommonUtils
import app.ixnelix.IxneLixSettingPresenter

// Routes handler messages from the alarm, setup, lock, settings, voice bell and feedback
// screens to the screen or presenter that owns them. Messages are ignored once the
// screen is finishing or destroyed.
class SettingMessageHandler(val owner: Any) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
    // owner.activity is cast directly, so a DeviceSettingPage attached to any other activity
    // throws ClassCastException before the finishing check.
    when(owner) {is DeviceSettingPage -> {val activity = owner.activity as SoundLightAlarmActivity
        if(!activity.isFinishingOrDestroyed){when(msg.what)  {
        // Codes 2001 to 2010 come in pairs: odd codes are success and even codes are failure. All
        // pairs except 2003/2004 refresh the switches from state so a failed toggle reverts
        // visibly.
        2001 -> {activity.dismissLoading()
        activity.refreshSwitchStates()
        activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2002 -> {activity.dismissLoading()
        activity.refreshSwitchStates()
        activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2003 -> {activity.onSettingResult(true)}
        2004 -> {activity.onSettingResult(false)}
        2005 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2006 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2007 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2008 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2009 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2010 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        else -> {}
    }}
    }
        // The same owner type serves both the temperature/humidity alarm screen and the user settings screen.
        is DeviceInfoContext -> {if (owner.activity is TempHumidityAlarmActivity) {val activity = owner.activity as TempHumidityAlarmActivity
            // Each odd code reports success and the following even code reports failure for the
            // same threshold setter.
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            10001 -> {activity.dismissLoading()
                activity.updateAlarmVisibility()
                    activity.showToastMessage( activity.getString(R.string.toast_set_success))}
            10002 -> {activity.dismissLoading()
                activity.updateAlarmVisibility()
                activity.showToastMessage( activity.getString(R.string.toast_setting_fail))}
            10003 -> {activity.onTempMinSet(true)}
            10004 -> {activity.onTempMinSet(false)}
            10005 -> {activity.onTempMaxSet(true)}
            10006 -> {activity.onTempMaxSet(false)}
            10007 -> {activity.onHumidityMinSet(true)}
            10008 -> {activity.onHumidityMinSet(false)}
            10009 -> {activity.onHumidityMaxSet(true)}
            10010 -> {activity.onHumidityMaxSet(false)}
            else -> {}
        }}} else {val activity = owner.activity as SettingActivity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // On this screen 2003 and 2004 only dismiss loading, whereas the alarm screen treats
            // the same codes as a setting result.
            2003 -> {activity.dismissLoading()}
            2004 -> {activity.dismissLoading()}
            3003 -> {activity.onCallRingSaved(true)}
            3004 -> {activity.onCallRingSaved(false)}
            4003 -> {activity.onPromotionSaved(true)}
            4004 -> {activity.onPromotionSaved(false)}
            else -> {}
        }}}}
        is ClientSettings -> {val activity = owner.activity as SetupHintActivity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // msg.obj must be a String for this message; the cast throws otherwise. The text is
            // stored on the owner before the request starts, so RequestCallback can read it from
            // there.
            1001 -> {owner.resultText = msg.obj as String
                DeviceManager.getInstance().runRequest(RequestCallback(owner,1))}
            // Both the 1002 and 2002 messages only close the blocking wait dialog.
            1002, 2002 -> {activity.hideBlockingWaitDialog()}
            // The work runs on a new thread rather than on the handler's thread, so anything
            // BackgroundTask reports back has to arrive as another message.
            2001 -> {Thread(BackgroundTask(2, owner, msg.obj as String)).start()}
            3001 -> {activity.showResultText(msg.obj as String)}
            else -> {}
        }}}
        is EventVideoPresenter -> {val activity: BaseActivity = owner.activity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // The activity is cast to LockLogView only when one of these two messages arrives; any
            // other activity type throws ClassCastException here.
            1009 -> {(activity as LockLogView).onLockResult(true)}
            1010 -> {(activity as LockLogView).onLockResult(false)}
            else -> {}
        }}}
        is IxneLixSettingPresenter -> {val activity: IxneLixSettingActivity = owner.settingActivity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // 2014 shows a failure toast without dismissing loading, unlike 2012.
            2014 -> {(owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.toast_fail)}
            // The name from msg.obj is written to the local device info first, and that same
            // object is then handed to DeviceManager, so both hold the updated name.
            2011 -> {(owner as IxneLixSettingPresenter).deviceInfo.deviceName = msg.obj as String
                DeviceManager.getInstance().deviceInfo = (owner as IxneLixSettingPresenter).deviceInfo
                (owner as IxneLixSettingPresenter).settingActivity.dismissLoading()
                (owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.device_update_name_success)}
            2012 -> {(owner as IxneLixSettingPresenter).settingActivity.dismissLoading()
                (owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.toast_setting_fail)}
            // closed is set before finishing the screen, so code that checks it sees the presenter
            // as closed once finish has been requested.
            2013 -> {(owner as IxneLixSettingPresenter).closed = true
                (owner as IxneLixSettingPresenter).settingActivity.finish()
                // Stop the floating preview if it is showing the device whose settings just closed.
                val info: BaseDeviceInfo? = FenrofenApplication.instance.currentDevice
                // The preview service is stopped only when the current device exists, its serial
                // matches this presenter's device, and the service is actually running; other
                // devices' previews are left alone.
                if (info != null && info.getSnNum().equals((owner as IxneLixSettingPresenter).deviceInfo.getSnNum())) {
                    if (CommonUtils.isServiceRunning((owner as IxneLixSettingPresenter).context.getApplicationContext(), PreviewService::class.java.getName())) {
                        PreviewService.stopFloating((owner as IxneLixSettingPresenter).context)
                    }
                }}
            else -> {}
        }}}
        is ProblemFeedbackActivity -> {var problemFeedbackActivity = (owner as ProblemFeedbackActivity)
            // videoSelectMode is read here but not used by any branch below.
            var videoSelectMode = ProblemFeedbackActivity.defaultMode
            if(!(problemFeedbackActivity as ProblemFeedbackActivity).isFinishingOrDestroyed){when(msg.what)  {
                // The last entry of each image list is an empty TImage that serves as the trailing
                // placeholder; removing it, appending the captured file, then re-adding an empty
                // one keeps it last. This assumes the list is non-empty, since removeAt(size - 1)
                // throws on an empty list.
                1001 -> {if((problemFeedbackActivity as ProblemFeedbackActivity).activeListIndex == 0){
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).imageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).cameraPath, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).firstImageAdapter.notifyDataSetChanged()
                    } else {
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).cameraPath, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageAdapter.notifyDataSetChanged()
                    }
                }
                // Same placeholder handling as the camera case, but the new entry is built from
                // pendingVideoUri instead of cameraPath; activeListIndex 0 selects the first list
                // and adapter, any other value selects the second.
                1002 -> {if((problemFeedbackActivity as ProblemFeedbackActivity).activeListIndex == 0){
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).imageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).pendingVideoUri, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).firstImageAdapter.notifyDataSetChanged()
                    } else {
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).pendingVideoUri, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageAdapter.notifyDataSetChanged()
                    }}
                else -> {}
            }}
        }
    }
        // Returning false means the message is never reported as consumed, so any default handling
        // the Handler performs after this callback still runs for every message, including the
        // ones matched above.
        return false
    }
}
