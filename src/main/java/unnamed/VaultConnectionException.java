package unnamed;

/**
 * The vault server could not be reached; the cause is the underlying IOException.
 */
public final class VaultConnectionException extends RuntimeException {
    public VaultConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
