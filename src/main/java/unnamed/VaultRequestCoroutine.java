/*
 * Runs one blocking HTTP exchange as a coroutine body that never suspends. invoke copies the
 * captured client, method, path and optional JSON request into a fresh instance through create,
 * then runs invokeSuspend on that copy. invokeSuspend opens the connection, writes the request as
 * UTF-8 JSON when one is given, reads the success or error stream as text, and parses it into a
 * JsonObject. A 2xx status returns that object; any other status throws ServerException with the
 * server's "error" text or a fallback message. IOExceptions become VaultConnectionException, and
 * the connection is disconnected on every exit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Performs one HTTP request to the vault server (selector 0) and returns the parsed JSON object.
 */
public final class VaultRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the instance invoke is called on; only copies made by create hold the scope.
     */
    public Object scope;
    public final byte selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four slots hold (ApiClient, method, path, JsonObject request). create casts them back,
     * so mismatched types fail there.
     */
    public VaultRequestCoroutine(Object first, Object second, Object third, Object fourth, Continuation continuation, byte selector) {
        // Arity 2 matches the two invoke arguments, scope and continuation.
        super(2, continuation);
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // Each call runs a fresh copy bound to the given scope.
        return ((VaultRequestCoroutine) create(coroutineScope, (Continuation) p2)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The copy is always built with selector 0, whatever this instance's selector is.
        VaultRequestCoroutine coroutine = new VaultRequestCoroutine((ApiClient) first, (String) second, (String) third, (JsonObject) fourth, continuation, (byte) 0);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        {
                JsonObject request = (JsonObject) fourth;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Rethrows if the coroutine was resumed with a failure; on the first run the
                // result is the Unit passed by invoke.
                ResultKt.throwOnFailure(result);
                HttpURLConnection connection = ((ApiClient) first).openConnection((String) second, (String) third);
                try {
                    // With no request object, nothing is written and no content-type is set, so
                    // the request goes out without a body.
                    if (request != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("content-type", "application/json");
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            OutputStream stream = outputStream;
                            byte[] bytes = AppJsonKt.getAppJson().encodeToString((KSerializer) JsonElement.Companion.serializer(), request).getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            stream.write(bytes);
                        } catch (Throwable th) {
                            Throwable cause = th;
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(outputStream, cause);
                            }
                        }
                        outputStream.close();
                    }
                    // Stays empty when the connection offers no stream; an empty string then fails
                    // to parse and falls back to the empty object.
                    String body = "";
                    int responseCode = connection.getResponseCode();
                    // Only 200 to 299 read the normal stream; a 404, for example, reads
                    // getErrorStream, which can be null, hence the check below.
                    InputStream inputStream = 200 <= responseCode && responseCode < 300 ? connection.getInputStream() : connection.getErrorStream();
                    if (inputStream != null) {
                        try {
                            InputStream stream2 = inputStream;
                            body = new String(ByteStreamsKt.readBytes(stream2), Charsets.UTF_8);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2;
                            try {
                                throw th2;
                            } finally {
                                CloseableKt.closeFinally(inputStream, cause2);
                            }
                        }
                        inputStream.close();
                    }
                    // An unparsable body is treated as an empty object
                    Object parsed;
                    try {
                        // getJsonObject also throws for valid JSON that is not an object, such as
                        // [1], so that body ends in the same fallback.
                        parsed = JsonElementKt.getJsonObject((JsonElement) AppJsonKt.getAppJson().decodeFromString((KSerializer) JsonElement.Companion.serializer(), body));
                    } catch (Throwable failure) {
                        parsed = new Result.Failure(failure);
                    }
                    JsonObject response = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                    if (response == null) {
                        response = new JsonObject(MapsKt.emptyMap());
                    }
                    if (!(200 <= responseCode && responseCode < 300)) {
                        JsonElement jsonValue = (JsonElement) response.get("error");
                        String message;
                        // The message comes from a primitive "error" field; a missing field or
                        // JSON null gives the fallback, so a 503 without it yields "The vault
                        // server answered 503".
                        if (jsonValue == null || (message = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonValue))) == null) {
                            message = "The vault server answered " + responseCode;
                        }
                        throw new ServerException(responseCode, message);
                    }
                    return response;
                } catch (IOException e) {
                    // Failures while connecting, writing or reading surface as
                    // VaultConnectionException, with the IOException kept as the cause.
                    throw new VaultConnectionException("No connection to the vault server", e);
                } finally {
                    // Runs on every exit, including the normal return and both thrown exception
                    // types.
                    connection.disconnect();
                }
        }
    }
}
