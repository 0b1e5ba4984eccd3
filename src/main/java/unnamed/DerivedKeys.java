package unnamed;

import java.util.Base64;

/**
 * The two HKDF subkeys of one password (or recovery code): the auth key sent to the server and
 * the key that wraps the vault key, which never leaves the device.
 */
public final class DerivedKeys {
    private final byte[] authKey;
    public final byte[] wrappingKey;

    public DerivedKeys(byte[] authKey, byte[] wrappingKey) {
        this.authKey = authKey;
        this.wrappingKey = wrappingKey;
    }

    // Base64 form, as the server receives it
    public String authKey() {
        return Base64.getEncoder().encodeToString(authKey);
    }
}
