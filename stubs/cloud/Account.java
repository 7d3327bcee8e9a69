/*
 * Stand-in for the app's cloud service: one account that it keeps in memory (see CloudService),
 * made by a sign-up, with what the app later stores under it (nickname, head icon, e-mail, and the
 * lists that other calls files keep per user: devices, shares, scenes, messages).
 */
package cloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** One account of the cloud stand-in. */
public final class Account {
    public final long userId;
    /** The account name (e-mail or phone), in lower case. */
    public final String account;
    /** The password as the app sends it (the app encodes it before sending). */
    public String password;
    /** The session token that a sign-in hands out; requests name their user by it. */
    public String token;
    public String nickName = "";
    public String imageUrl = "";
    public String email = "";
    /** 1 once the account's e-mail is verified, 0 before. */
    public int emailAuthFlag = 0;
    public String countryCode;
    public String phoneCode;
    /** Single values that calls files keep for this user, by name. */
    public final Map<String, Object> data = new HashMap<>();
    private final Map<String, List<JSONObject>> lists = new HashMap<>();

    Account(long userId, String account, String password, String countryCode, String phoneCode) {
        this.userId = userId;
        this.account = account;
        this.password = password;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
        newToken();
    }

    /** Gives the account a new session token (a sign-in) and returns it. */
    public String newToken() {
        token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    /** A list kept for this user under a name ("devices", "shares", ...), made on first use. */
    public List<JSONObject> list(String name) {
        List<JSONObject> list = lists.get(name);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(name, list);
        }
        return list;
    }

    /** The user as the app's beans read it (JsonListParser.parseUserInfo, the SDK's JsonUtil.getUserInfo). */
    public JSONObject toJson() {
        JSONObject user = new JSONObject();
        try {
            user.put("userID", userId);
            user.put("userAccount", account);
            user.put("userToken", token);
            user.put("nickName", nickName);
            user.put("imageUrl", imageUrl);
            user.put("email", email);
            user.put("emailAuthFlag", emailAuthFlag);
            user.put("countryCode", countryCode);
            user.put("phoneCode", phoneCode);
            user.put("loginType", 0);
            user.put("serverTime", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return user;
    }
}
