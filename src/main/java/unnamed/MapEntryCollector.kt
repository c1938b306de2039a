package unnamed

/**
 * Yields the occupied slots of a hash table into a scope: kind 0 yields key/value pairs,
 * kind 1 keys, kind 2 set elements and any other kind values.
 */
class MapEntryCollector(
    private val kind: Int,
    private val source: Any,
) {
    /**
     * Each kind casts the source to its own view type, so a mismatched kind and source throws
     * ClassCastException.
     */
    suspend fun invoke(scope: YieldScope) {
        when (kind) {
            0 -> {
                val view = source as MapView
                forEachFilledSlot(view.map.metadata) { index ->
                    val map = view.map
                    scope.yieldValue(TaggedPair(1, map.keys[index], map.values[index]))
                }
            }

            1 -> {
                val map = (source as MapView).map
                val keys = map.keys
                forEachFilledSlot(map.metadata) { index ->
                    scope.yieldValue(keys[index])
                }
            }

            2 -> {
                val set = (source as SetView).set
                val elements = set.elements
                forEachFilledSlot(set.metadata) { index ->
                    scope.yieldValue(elements[index])
                }
            }

            else -> {
                val map = (source as ValuesView).owner as SlotMap
                val values = map.values
                forEachFilledSlot(map.metadata) { index ->
                    scope.yieldValue(values[index])
                }
            }
        }
    }

    // Scans the control bytes eight slots per word; a byte below 0x80 marks an occupied slot.
    private inline fun forEachFilledSlot(metadata: LongArray, action: (Int) -> Unit) {
        // The final word is never scanned, and fewer than two words yields nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips a word only when every byte has the top bit set and the lowest bit clear,
            // which means none of its slots is occupied.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last scanned word covers 7 slots and every other word covers 8.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        // The slot index is word times eight plus byte: word 2, byte 3 gives slot
                        // 19.
                        action((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
        }
    }
}
