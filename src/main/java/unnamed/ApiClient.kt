package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * The vault server's HTTP client. serverUrl and token are read on every call, so a changed
 * server or a new login applies at once.
 */
class ApiClient(
    @JvmField val serverUrl: () -> String,
    @JvmField val token: () -> String?,
    @JvmField val kind: Byte
) {
    /** path starts with "/", e.g. "/api/v1/me". The bearer token is sent when one is stored. */
    fun openConnection(method: String, path: String): HttpURLConnection {
        val connection = URL(serverUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        connection.setRequestProperty("accept", "application/json")
        val bearer = token()
        if (bearer != null) connection.setRequestProperty("authorization", "Bearer $bearer")
        return connection
    }

    /** Sends body as JSON (none when null) and returns the answer's JSON object. */
    suspend fun request(method: String, path: String, body: JsonObject?): JsonObject {
        @Suppress("UNCHECKED_CAST")
        val call = VaultRequestCoroutine(this, method, path, body, null, 0) as suspend CoroutineScope.() -> JsonObject
        return withContext(Dispatchers.IO, call)
    }

    /** GETs raw bytes, refusing more than maxBytes. */
    suspend fun download(path: String, maxBytes: Long): ByteArray = withContext(Dispatchers.IO) {
        val connection = openConnection("GET", path)
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw ServerException(code, "The vault server answered $code")
            connection.inputStream.use { input ->
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                var total = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    total += read
                    if (total > maxBytes) throw IllegalStateException("The file is too big to download.")
                    out.write(buffer, 0, read)
                }
                out.toByteArray()
            }
        } catch (e: IOException) {
            throw VaultConnectionException("No connection to the vault server", e)
        } finally {
            connection.disconnect()
        }
    }
}
