package core;

/**
 * The binding token that the server hands out while a device is being added (or transferred):
 * the add-device screens store it here and the Wi-Fi configuration that follows reads it back.
 */
public final class TokenHolder {
    private static final TokenHolder INSTANCE = new TokenHolder();

    public String token;

    private TokenHolder() {
    }

    public static TokenHolder getInstance() {
        return INSTANCE;
    }
}
