/*
 * Stand-in for the app's cloud service: the account calls (see CloudService): the login redirect
 * (which server holds an account), the e-mail verification code, sign-up, sign-in, the password
 * reset and the account's own settings (nickname, head icon, e-mail), sign-out, and the account
 * marked for removal.
 */
package cloud;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** The calls of signing up, signing in and the account screens. */
public final class AccountCalls implements CloudService.Calls {

    /** 1008: the verification code is wrong. */
    public static final int CODE_WRONG = 1008;
    /** 1017: the account or password is wrong. */
    public static final int PASSWORD_WRONG = 1017;
    /** 1018: no such account. */
    public static final int NO_ACCOUNT = 1018;
    /** 1019: the account is already registered. */
    public static final int ALREADY_REGISTERED = 1019;
    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;

    private final Random random = new Random();

    @Override
    public void register(CloudService service) {
        // The redirect: which server holds the account. Every server is this service.
        for (String redirect : new String[]{"/partnerapi/redirect", "/partnerapi/app/sdk/redirect", "/camsoft/redirect",
                "/camsoft/app/sdk/redirect", "/ppstrongs/redirect", "/ppstrongs/app/sdk/redirect"}) {
            service.on(redirect, request -> {
                JSONObject servers = new JSONObject();
                servers.put("apiServer", service.url());
                servers.put("pointUrl", service.url());
                servers.put("pointUrlNew", service.url());
                servers.put("audioUrl", service.url());
                servers.put("countryCode", request.param("countryCode", ""));
                return CloudService.ok(servers);
            });
        }

        // The verification code that a sign-up, a password reset or an e-mail change needs: the
        // service keeps the last code sent to each address (a test reads it as the mail would).
        service.on("/v1/app/email/verification/get", request -> {
            String address = request.encrypted("userAccount");
            if (address == null || address.isEmpty()) {
                return CloudService.fail(1003);
            }
            String code = String.format("%04d", random.nextInt(10000)); // as many digits as the app's code box (VerifyEditText) holds
            codes(service).put(address.trim().toLowerCase(), code);
            return CloudService.ok();
        });

        // The region's app configuration that the sign-up reads first: the stand-in keeps none.
        service.on("/v2/app/cfg", request -> CloudService.ok(new JSONObject()));

        // Whether an e-mail signs up with a verification code (checkStatus 1): always here.
        service.on("/v1/app/email/check/status", request -> {
            JSONObject status = new JSONObject();
            status.put("checkStatus", 1);
            return CloudService.ok(status);
        });

        CloudService.Call signUp = request -> {
            String name = request.encrypted("userAccount");
            String code = request.encrypted("verificationCode");
            if (name == null || name.isEmpty() || request.param("password") == null) {
                return CloudService.fail(1003);
            }
            if (service.account(name) != null) {
                return CloudService.fail(ALREADY_REGISTERED);
            }
            // A phone number, or an e-mail that signs up with a code (skipStatus 0), needs the code sent.
            boolean needsCode = "0".equals(request.param("skipStatus")) || !name.contains("@");
            if (needsCode && (code == null || !code.equals(codes(service).get(name.trim().toLowerCase())))) {
                return CloudService.fail(CODE_WRONG);
            }
            codes(service).remove(name.trim().toLowerCase());
            Account account = service.newAccount(name, request.param("password"), request.param("countryCode", ""),
                    request.param("phoneCode", ""));
            account.nickName = java.net.URLDecoder.decode(request.param("nickName", ""), "UTF-8"); // the app URL-encodes it
            account.email = name.contains("@") ? account.account : "";
            account.emailAuthFlag = account.email.isEmpty() ? 0 : 1;
            return CloudService.ok(signedIn(account));
        };
        service.on("/vendor/app/register", signUp);
        service.on("/fenrofen/app/register", signUp);

        CloudService.Call signIn = request -> {
            Account account = service.account(request.encrypted("userAccount"));
            if (account == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            if (!account.password.equals(request.param("password"))) {
                return CloudService.fail(PASSWORD_WRONG);
            }
            account.newToken();
            return CloudService.ok(signedIn(account));
        };
        service.on("/vendor/app/login", signIn);
        service.on("/fenrofen/app/login", signIn);
        service.on("/ppstrongs/app/user/login2", signIn);

        // A forgotten (or changed) password: the code sent to the account sets the new one.
        service.on("/v1/app/passwd/update", request -> {
            String name = request.encrypted("userAccount");
            Account account = service.account(name);
            if (account == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            String code = request.encrypted("verificationCode");
            if (code == null || !code.equals(codes(service).get(account.account))) {
                return CloudService.fail(CODE_WRONG);
            }
            codes(service).remove(account.account);
            account.password = request.param("password");
            account.newToken();
            return CloudService.ok(signedIn(account)); // the app goes on signed in
        });

        service.on("/v1/app/nick/name/update", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            user.nickName = java.net.URLDecoder.decode(request.param("nickName", ""), "UTF-8"); // the app URL-encodes it
            return CloudService.ok();
        });

        // Sign-out: the session's token is no longer valid.
        service.on("/v1/app/user/logout", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            user.newToken();
            return CloudService.ok();
        });

        // The account's deletion: the signed-in account is marked for removal (when it was asked).
        service.on("/pps/user/recycle/mark", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            user.data.put("recycleMark", System.currentTimeMillis());
            return CloudService.ok();
        });
    }

    /** The user as a sign-in answers it: the account encrypted as the app decrypts it (with serverTime). */
    private static JSONObject signedIn(Account account) throws org.json.JSONException {
        JSONObject user = account.toJson();
        user.put("userAccount", CloudService.encrypted(account.account));
        return user;
    }

    /** The last verification code sent to each address (lower case). */
    public static Map<String, String> codes(CloudService service) {
        return service.shared("verification codes", HashMap::new);
    }
}
