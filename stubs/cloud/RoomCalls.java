/*
 * Stand-in for the app's cloud service: the rooms of a home (see CloudService): rooms that the
 * room manager deletes.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of a home, as the room manager changes them.
 *
 * <p>What it keeps: nothing of its own; the rooms are those of DeviceCalls' home records
 * ("rooms": roomID, roomName, roomTarget), and a device is in a room by its record's "roomID".
 */
public final class RoomCalls implements CloudService.Calls {

    @Override
    public void register(CloudService service) {
        // The owner deletes rooms of a home (roomIDList: a JSON array of room ids): their devices
        // stay on the account, in no room.
        service.on("/v1/app/home/room/remove", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONObject home = FamilyCalls.ownHome(user, request.param("homeID"));
            String list = request.param("roomIDList");
            if (home == null) {
                return CloudService.fail(FamilyCalls.NO_PERMISSION);
            }
            if (list == null) {
                return CloudService.fail(FamilyCalls.PARAMS_MISSING);
            }
            JSONArray sent = new JSONArray(list);
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < sent.length(); i++) {
                ids.add(sent.getString(i));
            }
            JSONArray rooms = home.getJSONArray("rooms");
            for (int i = rooms.length() - 1; i >= 0; i--) {
                String roomId = rooms.getJSONObject(i).optString("roomID");
                if (ids.contains(roomId)) {
                    FamilyCalls.emptyRoom(user, roomId);
                    rooms.remove(i);
                }
            }
            return CloudService.ok();
        });
    }
}
