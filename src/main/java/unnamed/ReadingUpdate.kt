package unnamed

import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Readable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Adds a meter reading to the record's readings field [key], the list kept in date order; a missing
 * or undecodable field starts a new list. DispatchLambda kind 1 holds the same body (not compiling yet).
 */
class ReadingUpdate(private val key: String, private val reading: MeterReading) : (Readable) -> Readable {
    override fun invoke(readable: Readable): Readable {
        val serializer = ListSerializer(MeterReading.serializer())
        val readings = readable.fields[key]?.let { runCatching { appJson.decodeFromJsonElement(serializer, it) }.getOrNull() } ?: emptyList()
        val updated = appJson.encodeToJsonElement(serializer, (readings + reading).sortedBy { it.date })
        return readable.copy(fields = readable.fields + (key to updated))
    }
}
