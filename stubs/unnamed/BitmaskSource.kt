// Stand-in for a set of longs kept as extras plus two 64-bit words above a base; only what BitmaskEmitter reads.
package unnamed

class BitmaskSource(
    val baseValue: Long,
    val headBits: Long,
    val tailBits: Long,
    val extras: LongArray?,
)
