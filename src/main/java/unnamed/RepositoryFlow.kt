package unnamed

import com.valrirel.vault.model.FxRates
import com.valrirel.vault.model.UserInfo
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

/**
 * Maps a DAO flow to what the screens show, by kind: 0 records -> List<RecordView> (active records,
 * statuses as of today), 1 categories -> List<CategoryNode> (the tree), 2 meta "fx" -> FxRates?,
 * 3 meta "users" -> List<UserInfo>. Missing or malformed meta gives null or an empty list.
 */
class RepositoryFlow(val source: Flow<*>, val repository: VaultRepository, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The tree is built by ReleaseCheckCollector (case 6).
        if (kind == 1) source.collect(ReleaseCheckCollector(collector, repository, 6))
        else source.collect { value -> collector.emit(map(value)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun map(value: Any?): Any? = when (kind) {
        0 -> VaultRepository.activeRecords(LocalDate.now().toString(), value as List<RecordEntity>)
        2 -> (value as String?)?.let { runCatching { appJson.decodeFromString(FxRates.serializer(), it) }.getOrNull() }
        else -> (value as String?)?.let {
            runCatching { appJson.decodeFromString(ListSerializer(UserInfo.serializer()), it) }.getOrNull()
        } ?: emptyList<UserInfo>()
    }
}
