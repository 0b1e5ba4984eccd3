package unnamed;

/**
 * The vault server answered outside 2xx; code is the HTTP status.
 */
public final class ServerException extends RuntimeException {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
