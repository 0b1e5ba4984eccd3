package unnamed;

/**
 * Decryption failed: a wrong key or damaged data (they are not told apart).
 */
public final class DecryptionException extends RuntimeException {
    public DecryptionException(String message) {
        super(message);
    }
}
