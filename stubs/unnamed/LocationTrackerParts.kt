// Library pieces that R8 merged into LocationTracker under their R8 names, with only the members
// LocationTracker names: OkHttp's cipher-suite cache, ALPN protocols and byte strings, the public
// suffix search, CameraX use-case kinds, a Compose divider and the DI getters. Nothing in this
// build calls them at run time; they are here so that LocationTracker's location functions compile.
package unnamed

import android.graphics.Rect
import android.view.GestureDetector
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

interface dv4 {
    fun a_4(c: Class<*>): ly6
    fun b(c: Class<*>): Boolean
}

interface kn0 {
    fun apply_2(o: Any?): Any?
}

interface t25 {
    fun c(a: a24): Map<*, *>
}

interface av0 {
    fun h(o: Any?): Any?
}

interface n94 {
    fun j(y: y24): Any?
}

interface ak0

interface tm8

interface tv6 {
    fun onScrollProgress(i: Int, i2: Int, i3: Int, i4: Int)
    fun onScrollLimit(i: Int, i2: Int, i3: Int, z: Boolean)
}

class jg3

class cl5(val owner: Any) : GestureDetector.SimpleOnGestureListener()

class ly6

class a24

object je1 {
    val b: Map<Any?, Any?> = emptyMap()
}

interface tf4

object zm6 {
    val a: tf4 = object : tf4 {}
}

/** Divider defaults: thickness, colour and shape. */
object xp3 {
    val a = 0xFFCAC4D0L
    val b = 1f
    val c: tf4 = zm6.a
}

object il0 {
    fun d(color: Long, composer: tx1): Long = color

    /** LocalColorScheme */
    @JvmField val a: CompositionLocalKey = ColorSchemeKey.KEY
}

/** background with a shape (a: the stand-in leaves the modifier as it is) and without (b: the view in the colour) */
object c43 {
    @JvmStatic fun a(modifier: h03, color: Long, shape: Any?): h03 = modifier
    @JvmStatic fun b(color: Long, modifier: h03): h03 = BackgroundModifier.background(modifier as Modifier, color, null)
}

class it4(vararg val args: Any?)

class jt4(vararg val args: Any?)

class zo8 {
    @JvmField var n: Rect = Rect()
    @JvmField var b: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
}

class fv4(vararg val args: Any?)

class aj8(val kind: Int)

object rk6 {
    fun a(target: Any?, value: Any?) {}
}

interface y24 {
    fun a(c: Class<*>): Any?
    fun b(c: Class<*>): Any?
    fun c(c: Class<*>): Any?
}

class o13

class p13(val set: Any?)

class yz2

class jz6

class my3(val provider: Any?)

/** A DI getter's value, which R8 named as the composer's empty-slot type. */
fun d03(kind: Int): d03 = object : d03 {}

/** A TLS cipher suite, cached by name in d. */
class ej0(val javaName: String) {
    companion object {
        val d: MutableMap<String, Any?> = LinkedHashMap()
    }
}

object bo4 {
    fun o(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

/** A byte string. */
class s20(val data: ByteArray) {
    fun d(): Int = data.size
    fun i(index: Int): Byte = data[index]
    fun o(begin: Int, end: Int): s20 = s20(data.copyOfRange(begin, end))
    fun n(charset: Charset): String = String(data, charset)
}

object uh0 {
    val a: Charset = Charsets.UTF_8
}

enum class xs3(val b: String) {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2")
}

/** A byte buffer: l0 writes a byte, E0 a UTF-8 string, L reads n bytes. */
class d10 {
    var n = 0L
    private val out = ByteArrayOutputStream()

    fun l0(b: Int): d10 = apply { out.write(b); n++ }
    fun E0(s: String): d10 = apply { val bytes = s.toByteArray(); out.write(bytes); n += bytes.size }
    fun L(count: Long): ByteArray = out.toByteArray().copyOf(count.toInt())
}

open class b75

class jp3 : b75()

class a72 : b75()

class o62 : b75()

class kn4 : b75()

object va6 {
    fun c(useCase: b75): Boolean = false
}

enum class k85 {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, UNDEFINED
}
