/*
 * Bundles unrelated behaviour behind one class whose integer kind selects the branch taken by
 * apply_2, j and toString, while companion helpers cover location fixes, cipher-suite caching,
 * protocol-name encoding, capture-type mapping and a sorted-line lookup. Location data flows from
 * requestLocation, which picks an accuracy limit from the granted permission, into
 * awaitLocationImpl, which suspends on a current-location task and then filters the fix by age and
 * accuracy. Cipher suites live in the shared ej0.d map, so cipherSuiteFor and registerCipherSuite
 * both lock on it. The SLOT_ instances and the lazily created instance are shared, and
 * requestLocation always runs through SLOT_3.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.WorkSource
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationTracker(val kind: Int) : dv4, kn0, t25, av0, n94, ak0, tm8, tv6 {

    /**
     * The secondary constructor fixes kind at 23, and its jg parameter is not read here.
     */
    constructor(context: Context, jg: jg3) : this(23) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, cl5(this))
    }

    override fun a_4(c: Class<*>): ly6 = throw IllegalStateException("This should never be called.")

    /**
     * Every kind casts the argument to a nullable ByteArray, so a non-array argument throws
     * ClassCastException whichever branch runs.
     */
    override fun apply_2(o: Any?): Any? = when (kind) {
        8 -> o as ByteArray?
        28 -> o as ByteArray?
        else -> o as ByteArray?
    }

    override fun b(c: Class<*>): Boolean = false

    override fun c(a: a24): Map<*, *> = je1.b

    fun shapedBar(
        modifier: h03,
        length: Float,
        thickness: Float,
        color: Long,
        shape: tf4,
        composer: tx1,
        changed: Int
    ) {
        composer.b0(-1895596205)
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or 0x6580
        var barThickness = thickness
        var barColor = color
        val barShape: tf4
        // When composer.S returns false, the else branch keeps the caller's shape and emits
        // nothing; otherwise the bar is emitted below.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.X()
            // The caller's thickness, color and shape are kept only when bit 1 of changed is set
            // and composer.B() is false. In every other case all three are replaced by the xp3
            // values, and the passed arguments are ignored.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                barShape = shape
            } else {
                barThickness = xp3.b
                barColor = il0.d(xp3.a, composer)
                barShape = xp3.c
            }
            composer.q()
            // barThickness goes into the inner ih4 call and length into the outer one, before
            // c43.a receives the resolved color and shape.
            SpacerComposables.spacer(composer, c43.a(ih4.n(ih4.j(modifier, barThickness), length), barColor, barShape))
        } else {
            composer.V()
            barShape = shape
        }
        // If composer.t() returns a scope, its block captures the resolved values, so a stored
        // block carries the xp3 defaults when they were substituted rather than the original
        // arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.block = it4(this, modifier, length, barThickness, barColor, barShape, changed)
        }
    }

    fun dividerLine(modifier: h03, thickness: Float, color: Long, composer: tx1, changed: Int) {
        composer.b0(-1498258020)
        // This follows the same pattern as shapedBar with mask 0x93 against 146, but only
        // thickness and color have defaults. The shape passed on is always zm6.a, and ih4.e always
        // receives 1.0f.
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed or 0xb0
        var lineThickness = thickness
        var lineColor = color
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
            } else {
                lineThickness = xp3.b
                lineColor = il0.d(xp3.a, composer)
            }
            composer.q()
            BoxComposables.box(c43.a(ih4.g(ih4.e(modifier, 1.0f), lineThickness), lineColor, zm6.a), composer, 0)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.block = jt4(this, modifier, lineThickness, lineColor, changed)
        }
    }

    /**
     * The result is built from item's fields before item.C is handed to rk6.a, and the fifth fv4
     * argument is always null here.
     */
    override fun h(o: Any?): Any? {
        val item = o as zo8
        val bounds: Rect = item.n
        val result = fv4(item.b, bounds, item.A, item.B, null)
        rk6.a(item.C, aj8(25))
        return result
    }

    /**
     * Kinds 7 and 24 have their own branches. Any other kind, including 23 from the secondary
     * constructor, takes jz6 through y.b and wraps it in my3. Kind 24 casts the yz2 value and then
     * discards it, returning d03(0).
     */
    override fun j(y: y24): Any? = when (kind) {
        7 -> {
            val set = y.c(o13::class.java)
            p13(set)
        }
        24 -> {
            y.a(yz2::class.java) as yz2
            d03(0)
        }
        else -> {
            val provider = y.b(jz6::class.java)
            my3(provider)
        }
    }

    /** Returns the cached suite for [javaName], reusing an entry stored under its TLS_/SSL_ alias. */
    fun cipherSuiteFor(javaName: String): ej0 {
        // This locks the shared ej0.d map itself, which is read and then written in one step, so
        // every instance and registerCipherSuite take the same lock.
        val suites = ej0.d
        synchronized(suites) {
            var suite = suites[javaName] as ej0?
            if (suite == null) {
                // On a miss, a name that bo4.o accepts with "TLS_" is retried as "SSL_" plus
                // everything after its first four characters, and the reverse happens for "SSL_".
                // For example, TLS_AES_128_GCM_SHA256 is looked up as SSL_AES_128_GCM_SHA256,
                // while names with neither prefix are looked up again unchanged.
                suite = suites[
                    if (bo4.o(javaName, "TLS_", false)) "SSL_" + javaName.substring(4)
                    else if (bo4.o(javaName, "SSL_", false)) "TLS_" + javaName.substring(4)
                    else javaName
                ] as ej0?
                if (suite == null) {
                    suite = ej0(javaName)
                }
                // The suite is stored under javaName even when it came from the alias, so the next
                // lookup of this spelling hits the first get. A new suite is created only when
                // neither spelling is present.
                suites[javaName] = suite
            }
            return suite
        }
    }

    /** Requests a current fix and returns it only if it is fresh and accurate enough. */
    suspend fun awaitLocationImpl(
        context: Context,
        maxAgeMs: Long,
        maxAccuracyMeters: Float
    ): Location? {
        // Without fine or coarse permission, no request is made and the function returns null
        // without suspending.
        val location: Location? =
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                null
            } else {
                val tokenSource = CancellationTokenSource(12)
                suspendCancellableCoroutine<Location?> { cont ->
                    cont.invokeOnCancellation(CancelTokenSource(tokenSource, 3))
                    // Priority is 100 when fine permission is granted and 102 when only coarse is,
                    // and PriorityCheck.validate checks it before the request is built.
                    val priority = if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
                    ) 100 else 102
                    PriorityCheck.validate(priority)
                    // A negative maxAgeMs fails this argument check inside the suspend block
                    // instead of returning null.
                    Requirements.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0", maxAgeMs >= 0L)
                    val request = CurrentLocationRequest(maxAgeMs, 0, priority, 12000L, false, 0, WorkSource(null), null)
                    val client = CurrentLocationClient(context, LocationClientImpl.API, ApiOptionsHolder.NO_OPTIONS, GoogleApiSettings.DEFAULT_SETTINGS)
                    val token = tokenSource.token as CancellationToken?
                    if (token != null) {
                        Requirements.checkArgument("cancellationToken may not be already canceled", !(token.task as PendingTask).canceled)
                    }
                    val call = ApiCallBuilder()
                    call.autoResolveMissingFeatures = true
                    call.remoteCall = RemoteCall(23, request, token)
                    call.methodKey = 2415
                    var task = client.doRead(0, call.build())
                    // With a token, task is replaced by bridge.task, so the listeners below attach to
                    // the bridged task.
                    if (token != null) {
                        val bridge = TaskBridge(token)
                        val continuation = BridgeContinuation(bridge)
                        val executor = ExecutorHolder.IMMEDIATE
                        val next = PendingTask()
                        // The bridge continuation is queued on the original task before task is
                        // swapped for bridge.task.
                        task.listeners.enqueue(TaskListener(executor, continuation, next, 0))
                        task.flushIfComplete()
                        task = bridge.task
                    }
                    val executor = ExecutorHolder.IMMEDIATE
                    // Separate listeners are attached for success, failure and cancellation, all
                    // on the immediate executor.
                    task.addOnSuccessListener(executor, SuccessListener(ResumeWithFix(cont, 1), 5))
                    task.addOnFailureListener(executor, FailureListener(cont, 1))
                    task.listeners.enqueue(TaskListener(executor, CancelListener(cont, 8)))
                    task.flushIfComplete()
                }
            }
        if (location != null) {
            // Age is clamped at zero, so a fix stamped ahead of the device clock counts as brand
            // new. For example, with maxAgeMs 15000 a fix 20000 ms old is dropped, as is any fix
            // without accuracy or with accuracy above maxAccuracyMeters.
            val age = System.currentTimeMillis() - location.time
            if ((if (age >= 0L) age else 0L) <= maxAgeMs && location.hasAccuracy() &&
                location.accuracy <= maxAccuracyMeters
            ) {
                return location
            }
        }
        return null
    }

    override fun onScrollProgress(i: Int, i2: Int, i3: Int, i4: Int) {}
    override fun onScrollLimit(i: Int, i2: Int, i3: Int, z: Boolean) {}
    /**
     * Only kind 2 renders as "{}", and every other kind uses the inherited toString.
     */
    override fun toString(): String = when (kind) {
        2 -> "{}"
        else -> super.toString()
    }

    /**
     * Fixed instances for kinds 1 through 8 are created once with the companion.
     */
    companion object {
        val SLOT_1 = LocationTracker(1)
        val SLOT_2 = LocationTracker(2)
        val SLOT_3 = LocationTracker(3)
        val SLOT_4 = LocationTracker(4)
        val SLOT_5 = LocationTracker(5)
        val SLOT_6 = LocationTracker(6)
        val SLOT_7 = LocationTracker(7)
        val SLOT_8 = LocationTracker(8)

        /**
         * Binary search over the sorted, newline-separated lines of [buffer] for [labels] from
         * [offset] on, joined with '.'.
         */
        fun indexOfSegments(buffer: s20, labels: Array<s20>, offset: Int): String? {
            // start and bufferSize bound the byte range still searched. Each pass backs up from
            // the midpoint to the preceding newline (byte 10), or to -1 at the buffer start, so
            // nextEol is the first byte of a whole line.
            var start = 0
            var bufferSize = buffer.d()
            while (start < bufferSize) {
                var cr = (start + bufferSize) / 2
                while (cr > -1 && buffer.i(cr) != 10.toByte()) {
                    cr--
                }
                val nextEol = cr + 1
                var lineLength = 1
                var endOfLine: Int
                // This scans forward to the newline that ends the line, so every line, including
                // the last, must be followed by a newline byte.
                while (true) {
                    endOfLine = nextEol + lineLength
                    if (buffer.i(endOfLine) == 10.toByte()) break
                    lineLength++
                }
                val suffixLen = endOfLine - nextEol
                var sIdx = offset
                val sSegs = labels
                var bidx = 0
                var soff = 0
                var sawDot = false
                var cmp: Int
                // Labels and line are walked together. After a label ends, soff becomes -1 and the
                // next needle is '.' (46), after which soff returns to 0 for the next label. For
                // example, labels ["a","b"] against line "a.b" match 'a', '.' and 'b', then stop
                // with bidx equal to suffixLen and cmp 0.
                while (true) {
                    val needle: Int
                    if (sawDot) {
                        needle = 46
                        sawDot = false
                    } else {
                        needle = sSegs[sIdx].i(soff).toInt().and(0xff)
                    }
                    val haystack = buffer.i(nextEol + bidx).toInt().and(0xff)
                    cmp = needle - haystack
                    if (cmp != 0) break
                    bidx++
                    soff++
                    if (bidx == suffixLen) break
                    if (sSegs[sIdx].d() != soff) continue
                    if (sIdx == sSegs.size - 1) break
                    sIdx++
                    soff = -1
                    sawDot = true
                }
                // A positive cmp means the labels sort after this line, so the search moves past
                // it. A negative cmp falls through to bufferSize = cr and searches the lines
                // before it.
                if (cmp >= 0) {
                    if (cmp > 0) {
                        start = endOfLine + 1
                        continue
                    }
                    // Equal so far: the remaining lengths decide.
                    val prefixLen = suffixLen - bidx
                    var ssLen = (sSegs[sIdx].d() - soff)
                    for (k in sIdx + 1 until sSegs.size) ssLen += sSegs[k].d()
                    // In the "a.b" example prefixLen and ssLen are both 0, so the line is
                    // returned. More label bytes left means the labels sort later; fewer means
                    // earlier.
                    if (ssLen >= prefixLen) {
                        if (ssLen <= prefixLen) return buffer.o(nextEol, suffixLen + nextEol).n(uh0.a)
                        start = endOfLine + 1
                        continue
                    }
                }
                bufferSize = cr
            }
            // The result is null once the range empties without an exact match.
            return null
        }

        /**
         * This always creates a fresh suite and overwrites any entry for javaName, under the same
         * lock as cipherSuiteFor; owner is not used.
         */
        fun registerCipherSuite(owner: LocationTracker, javaName: String): ej0 {
            val suite = ej0(javaName)
            synchronized(ej0.d) { ej0.d[javaName] = suite }
            return suite
        }

        fun protocolNames(protocols: List<xs3>): ArrayList<String> {
            // HTTP_1_0 is dropped by identity, and the other protocols keep their order and
            // contribute their b value.
            return protocols.filter { it !== xs3.HTTP_1_0 }.mapTo(ArrayList()) { it.b }
        }

        fun getLastKnownLocation(context: Context): Location? {
            val hasFine = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            if (!hasFine && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) return null
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only enabled providers are asked. A provider whose call throws counts as having no
            // fix, and the newest remaining fix by time wins, or null when none is left.
            return manager.getProviders(true)
                .mapNotNull { provider ->
                    runCatching { manager.getLastKnownLocation(provider) }.getOrNull()
                }
                .maxByOrNull { it.time }
        }

        /** Encodes each protocol name prefixed by its length. */
        fun encodeProtocols(protocols: List<xs3>): ByteArray {
            // The names come from protocolNames, so HTTP_1_0 is never encoded, and the length
            // written is p.length, the name's character count.
            val buf = d10()
            for (p in protocolNames(protocols)) {
                buf.l0(p.length)
                buf.E0(p)
            }
            return buf.L(buf.n)
        }

        suspend fun requestLocation(context: Context): Location? {
            val hasFine = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            // The accuracy limit is 50 m with fine permission and 500 m otherwise.
            // awaitLocationImpl rejects fixes older than 15 s and also returns null when neither
            // permission is granted.
            val maxAccuracyMeters = if (hasFine) 50f else 500f
            return SLOT_3.awaitLocationImpl(context, 15_000L, maxAccuracyMeters)
        }

        /**
         * The checks run in this order and the first match wins, so a use case matching more than
         * one test gets the earlier type, and anything unmatched maps to UNDEFINED.
         */
        fun toCaptureType(useCase: b75): k85 {
            if (useCase is jp3) {
                return k85.PREVIEW
            }
            if (useCase is a72) {
                return k85.IMAGE_CAPTURE
            }
            if (useCase is o62) {
                return k85.IMAGE_ANALYSIS
            }
            if (va6.c(useCase)) {
                return k85.VIDEO_CAPTURE
            }
            if (useCase is kn4) {
                return k85.STREAM_SHARING
            }
            return k85.UNDEFINED
        }

        var instance: LocationTracker? = null

        /**
         * This is synchronized on the companion, so concurrent callers do not both create an
         * instance, and later calls keep the existing one.
         */
        @Synchronized
        fun ensureInstance() {
            if (instance == null) {
                instance = LocationTracker(0)
            }
        }
    }
}
