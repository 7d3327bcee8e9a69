/*
 * Handles every click on the create-family screen, with the action code fixed at construction
 * choosing the behaviour. Action 2 checks the name, builds a form of home name, position and room
 * names, logs it and posts it to the home-add path. The response is passed through
 * CallbackDispatcher3 to a ResultForwarder that holds the view model, name, location and rooms.
 * The view model's sceneListData is then observed so that CreateFamilyCallback action 1 dismisses
 * loading and either finishes or shows the error. Other actions switch the mode, open the add-room
 * screen or clear a text field.
 */
package app.listener2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.provider.OooO0o_2
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.callback11.AppConfig2
import app.callback11.CallbackDispatcher3
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.device.FileLogger
import http.HttpRequest
import app.json.SafeJsonArray
import app.fenrofen.http.StringResponseHandler
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.wifi.ResultForwarder
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.family.activity.CreateFamilyActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import org.json.JSONArray

class CreateFamilyClickListener(
    private val action: Int,
    private val activity: CreateFamilyActivity
) : View.OnClickListener {

    /**
     * The flag belongs to this listener instance, and the observer it guards is tied to the
     * activity's lifecycle.
     */
    private var resultObserved = false

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.setSelectedMode(0)
            }

            1 -> {
                activity.setSelectedMode(1)
            }

            2 -> {
                // When isFastClick() is true the tap returns before validation, loading or any
                // request.
                if (CommonUtils3.isFastClick()) return
                // An empty or null name stops here with a toast, before the loading indicator is
                // shown.
                if (TextUtils.isEmpty(activity.familyName)) {
                    CommonUtils2.showToastRes(R.string.device_family_name_cant_empty)
                    return
                }
                activity.setLoadingVisible(true)
                // The cast assumes the activity's LiveData already holds a FamilyViewModel.
                val viewModel = activity.viewModelLiveData.value as FamilyViewModel
                val familyName = activity.familyName!!
                val familyLocation = activity.familyLocation!!
                // The request always carries one room, named "default".
                val rooms = ArrayList<FenrofenRoom>().apply {
                    add(FenrofenRoom("default"))
                }
                val manager = DeviceManager.getInstance()
                val forwarder = ResultForwarder(viewModel, familyName, familyLocation, rooms)
                // Request body: home name, position and the room names as a JSON array
                val params = SettingsHelper.createParams(
                    "homeName", familyName, 5, "homePosition", familyLocation
                )
                // Example: with rooms ["default"], roomNames serializes to ["default"], and that
                // string is stored under roomNameList.
                val roomNames: JSONArray = SafeJsonArray()
                if (rooms.size > 0) {
                    for (room in rooms) {
                        roomNames.put(room.roomName)
                    }
                } else {
                    roomNames.put("default")
                }
                params.put("roomNameList", roomNames.toString())
                val logBuilder = StringBuilder("--->createFamily--start:")
                OooO0o_2.OooOoo(
                    logBuilder, AppConfig2.userId, "/v1/app/home/add; familyName-", familyName,
                    "; familyLocation-"
                )
                FileLogger.logWarn(
                    "tag",
                    logBuilder.append(familyLocation).append("; roomNameList-").append(roomNames.toString())
                        .toString()
                )
                // The URL is the user id followed by the home-add path; the same path is also
                // passed into the params call below.
                val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/add", StringBuilder())
                val request = HttpRequest(url)
                request.setParams(OooO0o_2.OooOo00("/v1/app/home/add", request, params))
                request.tag = manager
                // The dispatcher receives the forwarder and the code 5, so the server response
                // reaches the view model through the forwarder.
                request.execute(StringResponseHandler(CallbackDispatcher3(forwarder, 5)))
                // Observes with the activity as lifecycle owner, so the observer is removed when
                // the screen is destroyed. Only the first tap adds the observer.
                if (!resultObserved) {
                    resultObserved = true
                    viewModel.sceneListData.observe(
                        activity,
                        FunctionObserver(CreateFamilyCallback(1, activity), 20)
                    )
                }
            }

            3 -> {
                val itemList = activity.adapter.itemList
                // At most 10 rooms: with 9 rooms the add-room screen opens, and with 10 or more a
                // toast is shown. Request code 1000 identifies the returned result.
                if (itemList.size < 10) {
                    activity.startActivityForResult(
                        Intent(activity, AddRoomActivity::class.java),
                        1000
                    )
                    return
                }
                activity.showToastMessage(activity.getString(R.string.toast_create_room_most))
            }

            4 -> {
                // This is the clear-name button; any action code not matched above falls to the
                // else branch, which clears the location.
                activity.etFamilyName.setText(null)
            }

            else -> {
                activity.etFamilyLocation.setText(null)
            }
        }
    }
}
