package unnamed

class BitmaskEmitter(
    private val source: BitmaskSource,
) {

    // Yields the listed extras first, then every set bit of the two 64-bit words above baseValue.
    suspend fun SequenceScope<Long>.emitBits() {
        val base = source.baseValue
        val tailBits = source.tailBits
        val headBits = source.headBits
        val extras = source.extras
        extras?.forEach { yield(it) }
        if (headBits != 0L)
            // Bit n of headBits yields base+n; e.g. base 100 and headBits 0b101 yield 100 and 102.
            for (bit in 0 until 64) if (headBits and (1L shl bit) != 0L)
                yield(base + bit)
        if (tailBits == 0L) return
        for (bit in 0 until 64) if (tailBits and (1L shl bit) != 0L)
            yield(base + 64 + bit)
    }
}
