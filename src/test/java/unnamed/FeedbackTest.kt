/*
 * Tests the feedback form on the Settings screen through MainActivity, using AppLauncher.perform
 * command strings such as tap X and type Field = value. One test checks the mail intent the form
 * starts. The other makes activity starts fail, so the form falls back to the clipboard.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import com.selnora.vdrscopepro.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @After
    fun tearDown() = tearDownApp()

    /**
     * Opens Settings from the start screen, then runs any extra commands in order.
     */
    private fun feedback(vararg steps: String): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.perform(activity, "tap Get started")
        AppLauncher.perform(activity, "tap Settings")
        steps.forEach { AppLauncher.perform(activity, it) }
        return activity
    }

    @Test
    fun sendsTypeAndBodyWithDeviceInfoToMailApp() {
        val activity = feedback("tap Idea")
        // With an empty message, Send is disabled and tapping it starts nothing.
        assertFalse(AppLauncher.findByText(activity.window.decorView, "Send")!!.isEnabled)
        AppLauncher.perform(activity, "tap Send")
        assertNull(shadowOf(activity.application).nextStartedActivity)
        AppLauncher.perform(activity, "tap Idea")
        // A second tap leaves Idea checked.
        assertTrue((AppLauncher.findByText(activity.window.decorView, "Idea") as CompoundButton).isChecked)
        // The message has spaces at both ends, and the body below must start with the trimmed
        // text.
        AppLauncher.perform(activity, "type Message =  The export button does nothing. ")
        AppLauncher.perform(activity, "tap Include device info")
        AppLauncher.perform(activity, "tap Send")
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // ACTION_SENDTO with a bare mailto: URI targets apps that handle mailto.
        assertEquals("mailto:", intent.data.toString())
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" - Idea"))
        val body = intent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("The export button does nothing.\n\n---\nApp: "))
        // With device info switched on, the body adds a separator, an App line and a System line
        // after the message.
        assertTrue(body, body.contains("System: Android 15 (API 35)"))
    }

    @Test
    fun withoutMailAppCopiesToClipboardWithoutDeviceInfo() {
        val activity = feedback()
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the mail intent fails here.
        shadowOf(activity.application).checkActivities(true)
        AppLauncher.perform(activity, "type Message = Crash on export")
        AppLauncher.perform(activity, "tap Send")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val text = clip.getItemAt(0).text.toString()
        // Without a tap on Idea the type is Bug. The copied text ends with the subject suffix, a
        // blank line and the message, and has no device block.
        assertTrue(text, text.endsWith(" - Bug\n\nCrash on export"))
        assertNotNull(AppLauncher.findByText(activity.window.decorView, "No mail app found: the feedback is copied to the clipboard."))
    }
}
