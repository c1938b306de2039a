// Stand-ins for the hash-table views MapEntryCollector reads (a map's slots, a set's, a values view) and the scope it yields into.
package unnamed

/** Receives each yielded value. */
fun interface YieldScope {
    suspend fun yieldValue(value: Any?)
}

/** Open-addressing slots: a control byte per slot in [metadata] (below 0x80: occupied). */
class SlotMap(val metadata: LongArray, val keys: Array<Any?>, val values: Array<Any?>) {
    /** A set's elements are its keys. */
    val elements: Array<Any?> get() = keys
}

class MapView(val map: SlotMap)

class SetView(val set: SlotMap)

class ValuesView(val owner: Any)

/** A yielded key/value pair with its kind. */
data class TaggedPair(val kind: Int, val first: Any?, val second: Any?)
