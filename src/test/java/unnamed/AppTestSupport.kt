package unnamed

import android.app.Activity
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.selnora.vdrscopepro.VdrScopeApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application Robolectric started for this test, once its start-up job has finished. */
fun startedApp(): VdrScopeApplication {
    val app = RuntimeEnvironment.getApplication() as VdrScopeApplication
    val scopeField = VdrScopeApplication::class.java.getDeclaredField("appScope").apply { isAccessible = true }
    val job = (scopeField.get(app) as CoroutineScope).coroutineContext[Job]!!
    runBlocking { withTimeout(20_000) { job.children.forEach { it.join() } } }
    return app
}

/**
 * Ends a test's application: its database is closed, and WorkManager, which keeps its instance in
 * statics, is forgotten so that the next test's application starts it afresh.
 */
fun tearDownApp() {
    val app = RuntimeEnvironment.getApplication() as VdrScopeApplication
    if (app.container.database.isInitialized()) app.container.database.value.close()
    WorkManagerImpl.getInstance(app).workDatabase.close()
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    // FileProvider keeps each authority's roots for the process; every test has other folders.
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Polls [check] until it holds or the time runs out. */
fun waitFor(timeoutMillis: Long = 10_000, check: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        if (check()) return true
        Thread.sleep(50)
    }
    return check()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.find(text: String): android.view.View? =
    AppLauncher.findByText(window.decorView, text) ?: AppLauncher.findField(window.decorView, text)

/** The texts on screen, trimmed, one a line. */
fun Activity.texts() = AppLauncher.screen(this).lines().map { it.trim() }

/** Whether a view reading [text] (or a field so labelled) shows within the wait. */
fun Activity.shows(text: String) = waitFor(20_000) { idle(); find(text) != null }

/** Taps the view reading [text] through the start command's tap step. */
fun Activity.tap(text: String) {
    assertTrue("no view '$text' in ${texts()}", shows(text))
    AppLauncher.perform(this, "tap $text")
}

/** Types [value] into the field labelled [hint] through the start command's type step. */
fun Activity.type(hint: String, value: String) {
    assertTrue("no field '$hint'", shows(hint))
    AppLauncher.perform(this, "type $hint = $value")
}
