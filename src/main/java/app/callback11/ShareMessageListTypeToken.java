package app.callback11;

import com.fenrofen.sdk.bean.FamilyShareMsg;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the home share message list (List<FamilyShareMsg>) type for deserialization.
 */
class ShareMessageListTypeToken extends TypeToken<List<FamilyShareMsg>> {
    public ShareMessageListTypeToken() {
    }
}
