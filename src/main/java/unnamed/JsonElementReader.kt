package unnamed

import kotlinx.serialization.json.JsonElement

class JsonElementReader(
    private val contentWrapper: ContentWrapper
) {
    /** Reads the next element without deep call-stack recursion; nesting that reaches the depth limit fails. */
    val read = DeepRecursiveFunction<Unit, JsonElement> {
        val maxDepth = contentWrapper.maxDepth
        val adapter = contentWrapper.adapter
        when (adapter.readToken()) {
            1.toByte() -> contentWrapper.readValue(true)
            0.toByte() -> contentWrapper.readValue(false)
            6.toByte() -> {
                // Depth rises before the check, so starting from 0 with maxDepth 3, two nested
                // containers pass and the third fails.
                if (++contentWrapper.depth >= maxDepth) Continuations.fail(maxDepth)
                val element = with(contentWrapper) { readObject() }
                // Restored after the nested read so sibling containers start at the same depth.
                contentWrapper.depth--
                element
            }
            8.toByte() -> {
                if (++contentWrapper.depth >= maxDepth) Continuations.fail(maxDepth)
                val element = contentWrapper.readArray()
                contentWrapper.depth--
                element
            }
            else -> adapter.fail("Can't begin reading element, unexpected token")
        }
    }
}
