package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import kotlinx.serialization.KSerializer;

/**
 * Coroutine with two variants picked by selector. Selector 0 performs one HTTP request to the
 * vault server and returns the parsed JSON object; any other value launches two follow-up
 * coroutines.
 */
public final class VaultRequestCoroutine extends SuspendLambda implements BinaryFunction {
    public Object scope;
    public final byte selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four slots hold (AadBuilder, String, String, JsonRecord) for selector 0 and
     * (ActionCallback, Credentials, Session, Vault) otherwise. create casts them back, so
     * mismatched types fail there.
     */
    public VaultRequestCoroutine(Object first, Object second, Object third, Object fourth, Continuation continuation, byte selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                // Each call runs a fresh copy bound to the given scope. Both branches are
                // identical.
                return ((VaultRequestCoroutine) create((Continuation) p2, coroutineScope)).invokeSuspend(unit);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) p1;
                return ((VaultRequestCoroutine) create((Continuation) p2, coroutineScope2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte selector = this.selector;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                VaultRequestCoroutine coroutine = new VaultRequestCoroutine((AadBuilder) first, (String) second, (String) third, (JsonRecord) fourth, continuation, (byte) 0);
                coroutine.scope = value;
                return coroutine;
            default:
                VaultRequestCoroutine coroutine2 = new VaultRequestCoroutine((ActionCallback) first, (Credentials) second, (Session) third, (Vault) fourth, continuation, (byte) 1);
                coroutine2.scope = value;
                return coroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte selector = this.selector;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                JsonRecord request = (JsonRecord) fourth;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // A failure delivered on resumption is rethrown before any connection is opened.
                Launcher.throwOnFailure(result);
                HttpURLConnection connection = ((AadBuilder) first).openConnection((String) second, (String) third);
                try {
                    // Only a non-null request enables output and sends a JSON body; with a null
                    // request nothing is written.
                    if (request != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("content-type", "application/json");
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            OutputStream stream = outputStream;
                            byte[] bytes = VaultJson.JSON.encode((KSerializer) JsonValue.Companion.serializer(), request).getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            stream.write(bytes);
                        } catch (Throwable th) {
                            Throwable cause = th;
                            try {
                                throw th;
                            } finally {
                                // On a write failure the stream is closed with the original error
                                // attached, and that error is rethrown. The success path closes
                                // the stream with the plain close below.
                                ImageCache.closeFinally(outputStream, cause);
                            }
                        }
                        outputStream.close();
                    }
                    String body = "";
                    int responseCode = connection.getResponseCode();
                    // Responses outside 2xx are read from the error stream, which may be null; in
                    // that case the body stays empty.
                    InputStream inputStream = 200 <= responseCode && responseCode < 300 ? connection.getInputStream() : connection.getErrorStream();
                    if (inputStream != null) {
                        try {
                            InputStream stream2 = inputStream;
                            body = new String(StreamUtils.readBytes(stream2), Charsets.UTF_8);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2;
                            try {
                                throw th2;
                            } finally {
                                ImageCache.closeFinally(inputStream, cause2);
                            }
                        }
                        inputStream.close();
                    }
                    // An unparsable body is treated as an empty object
                    Object parsed;
                    try {
                        parsed = JsonConverters.toObject((JsonValue) VaultJson.JSON.decode(body, JsonValueSerializer.INSTANCE));
                    } catch (Throwable failure) {
                        parsed = new ResultFailure(failure);
                    }
                    JsonRecord response = (JsonRecord) (parsed instanceof ResultFailure ? null : parsed);
                    if (response == null) {
                        response = new JsonRecord(EmptyMaps.EMPTY);
                    }
                    // A status outside 2xx throws ServerException carrying the response's "error"
                    // field. Without that field it uses a fallback such as "The vault server
                    // answered 503".
                    if (!(200 <= responseCode && responseCode < 300)) {
                        JsonValue jsonValue = (JsonValue) response.get("error");
                        String message;
                        if (jsonValue == null || (message = JsonConverters.toPrimitive(jsonValue).content()) == null) {
                            message = "The vault server answered " + responseCode;
                        }
                        throw new ServerException(responseCode, message);
                    }
                    return response;
                } catch (IOException e) {
                    // An IOException from opening, writing or reading becomes
                    // VaultConnectionException, which keeps the cause.
                    throw new VaultConnectionException("No connection to the vault server", e);
                } finally {
                    // Runs on every exit path, including the thrown server errors.
                    connection.disconnect();
                }
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                Launcher.throwOnFailure(result);
                ActionCallback actionCallback = (ActionCallback) first;
                CloseIcons.launch(coroutineScope2, null, null, new ActionCoroutine(actionCallback, (Credentials) second, (Session) third, null, (byte) 2), 3);
                // The second launch's result is returned; the first launch's result is discarded.
                return CloseIcons.launch(coroutineScope2, null, null, new RefreshCoroutine(actionCallback, (Vault) fourth, null, (byte) 5), 3);
        }
    }
}
