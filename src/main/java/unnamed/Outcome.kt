package unnamed

/** The outcome of a piece of work: what it produced, and why it failed if it did. */
class Outcome @JvmOverloads constructor(val entry: Any? = null, val reason: Any? = null)
