package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The text of a key's primitive value; throws when the key is absent or holds an object or array. */
fun JsonObject.getString(key: String): String = getValue(key).jsonPrimitive.content
