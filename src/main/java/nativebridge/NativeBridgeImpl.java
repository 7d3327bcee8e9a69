package nativebridge;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The native side of the Flutter pages' bridge: the common data they start from (user and
 * language), and the device instructions they hand down, which go on the event bus as an
 * Instruction for the native screen of that device.
 */
public final class NativeBridgeImpl {

    /** One instruction from a Flutter page: its channel and its payload. */
    public static final class Instruction {
        public final String channel;
        public final Object payload;

        public Instruction(String channel, Object payload) {
            this.channel = channel;
            this.payload = payload;
        }
    }

    public Map<String, Object> nativePubCommonData() {
        Map<String, Object> data = new HashMap<>();
        UserInfo user = FenrofenUser.getInstance().getUserInfo();
        if (user != null) {
            data.put("userID", user.getUserID());
            data.put("userAccount", user.getUserAccount());
            data.put("countryCode", user.getCountryCode());
        }
        data.put("language", Locale.getDefault().getLanguage());
        return data;
    }

    public boolean nativePubInstruction(String channel, Object payload) {
        RxBus.getInstance().post(new Instruction(channel, payload));
        return true;
    }
}
