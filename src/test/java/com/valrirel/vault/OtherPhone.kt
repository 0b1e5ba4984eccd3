/*
 * Acts as a second signed-in device by calling the server's JSON API over HttpURLConnection.
 * Construction logs in with two calls. Prelogin fetches the account's key-derivation settings, and
 * the password is run through PassphraseCrypto with them. Login then sends the derived authKey
 * with a fixed device id and gets back the bearer token that later calls send. pull, pushRecord
 * and rename all build on call; rename pulls first so its push carries the current version as
 * baseVersion.
 */
package com.valrirel.vault

import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.model.Readable
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import unnamed.PassphraseCrypto
import unnamed.appJson
import vaultserver.VaultServer

/** The other phone: Jordan signed in on a second device, talking to the server directly (SyncTest and the start). */
class OtherPhone(private val server: VaultServer, password: String) {
    /**
     * Stays null during the prelogin and login calls, so those go without an authorization header.
     */
    private var token: String? = null

    init {
        // The kdf element is decoded into Kdf below, before any key is derived.
        val kdf = call("POST", "/api/v1/auth/prelogin", buildJsonObject { put("name", JsonPrimitive("Jordan")) }).getValue("kdf")
        val keys = PassphraseCrypto.INSTANCE.deriveCredentials(password.toCharArray(), appJson.decodeFromJsonElement(Kdf.serializer(), kdf))
        token = call("POST", "/api/v1/auth/login", buildJsonObject {
            put("name", JsonPrimitive("Jordan"))
            put("authKey", JsonPrimitive(keys.authKey()))
            put("device", buildJsonObject { put("id", JsonPrimitive("other-phone")); put("name", JsonPrimitive("Other")) })
        }).getValue("token").jsonPrimitive.content
    }

    /**
     * Any status other than 200 fails the test through assertEquals; the response body is parsed
     * as a JSON object.
     */
    fun call(method: String, path: String, body: JsonObject?): JsonObject {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            // Only when there is a body, since setting doOutput makes HttpURLConnection send a
            // request body.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        assertEquals(200, connection.responseCode)
        return appJson.parseToJsonElement(connection.inputStream.readBytes().decodeToString()).jsonObject
    }

    /** Every record, as this phone pulls them. */
    fun pull() = call("GET", "/api/v1/sync?since=0&device=other-phone", null).getValue("records").jsonArray.map { it.jsonObject }

    /**
     * The random default id makes a new record, sent with baseVersion 0; an existing id needs the
     * version the push builds on. Returns the first record in the server's reply.
     */
    fun pushRecord(id: String = UUID.randomUUID().toString(), title: String, baseVersion: Int = 0) = call("POST", "/api/v1/sync/push", buildJsonObject {
        put("device", JsonPrimitive("other-phone"))
        put("records", JsonArray(listOf(buildJsonObject {
            put("id", JsonPrimitive(id)); put("slotId", JsonPrimitive(""))
            put("readable", appJson.encodeToJsonElement(Readable.serializer(), Readable(title)))
            put("deleted", JsonPrimitive(false)); put("baseVersion", JsonPrimitive(baseVersion))
        })))
    }).getValue("records").jsonArray[0].jsonObject

    /** A new version of the record titled [old], from the version pulled now, titled [new]. */
    fun rename(old: String, new: String) {
        val record = pull().first { it.getValue("readable").jsonObject.getValue("title").jsonPrimitive.content == old }
        // Pushes under the same id with the pulled version as its base, so the server takes it as
        // a new version of that record.
        pushRecord(record.getValue("id").jsonPrimitive.content, new, record.getValue("version").jsonPrimitive.int)
    }
}
