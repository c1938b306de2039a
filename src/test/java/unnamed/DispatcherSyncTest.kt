/*
 * Exercises DispatchSyncService against a local DispatcherServer that writes uploads into a
 * temporary folder and was created with the token "tok". Outbox rows are inserted with raw SQL,
 * and media rows point at a 600,000-byte random file. flushEventOutbox is checked for the count of
 * events it sends and for the state, status code, attempts and backoff it writes back. An OkHttp
 * interceptor counts chunk PUTs and can act between chunks, which drives the pause-and-resume
 * case. Other tests check parseSyncPayload and saveTokens against stored preferences, and the
 * Settings screen's Sync now and sign-out flow.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.selnora.vdrscopepro.MainActivity
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dispatcher sync engine against the dispatcher stand-in, and its Settings section. */
@RunWith(RobolectricTestRunner::class)
class DispatcherSyncTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Created lazily, inside the TemporaryFolder rule's lifetime, and only by tests that use the
     * server.
     */
    private val storage by lazy { tmp.newFolder("server") }
    /**
     * Kept as a Lazy so tearDown can close the server only when a test actually started it.
     */
    private val serverStart = lazy { DispatcherServer(storage, "tok") }
    private val server by serverStart
    /**
     * The seeded generator makes the bytes and their hash identical on every run; 600,000 bytes
     * span three chunks of 262,144.
     */
    private val bytes = Random(7).nextBytes(600_000)
    private val sha = sha256Hex(bytes)
    /**
     * Counts PUT requests made through service()'s client; JUnit makes a new instance per test, so
     * the count starts at zero each time.
     */
    private var puts = 0

    @After
    fun tearDown() {
        if (serverStart.isInitialized()) server.close()
        // Closes and clears any dispatcher a launcher step opened, so the next test starts without
        // one.
        AppLauncher.dispatcher?.close()
        AppLauncher.dispatcher = null
        tearDownApp()
    }

    /**
     * Each queued event is PENDING with zero attempts and nextAttemptAt 0, so it is due at once;
     * its payload holds only its id.
     */
    private fun queue(id: String, type: String, entityId: String? = null) = sql(
        "INSERT INTO dispatcher_outbox (id, eventType, entityId, payloadJson, state, attempts, nextAttemptAt, createdAt) VALUES (?,?,?,?,?,?,?,?)",
        id, type, entityId, JSONObject().put("id", id).toString(), "PENDING", 0, 0L, 1L
    )

    /** An evidence row over a 600,000-byte file (three 256 KiB chunks) and its media event e1. */
    private suspend fun queueMedia(repo: FieldDataRepository) {
        val file = tmp.newFile("m1.jpg").apply { writeBytes(bytes) }
        repo.mediaDao.insert(media("m1", "p1", file.path).copy(sha256 = sha, sizeBytes = bytes.size.toLong()))
        queue("e1", "media", "m1")
    }

    /** A service over the app's repository whose client counts chunk PUTs and runs [afterPut] after each. */
    private fun service(afterPut: (DispatchSyncService) -> Unit = {}): DispatchSyncService {
        lateinit var service: DispatchSyncService
        // The interceptor counts a PUT only after its response returns, so afterPut runs between
        // chunks; lateinit lets the callback reach the service built after the client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request()).also { if (chain.request().method == "PUT") { puts++; afterPut(service) } }
        }.build()
        service = DispatchSyncService(repo(), client, DispatcherScope())
        return service
    }

    @Test
    fun mediaEventUploadsItsFileInChunksThenIsSent() = runBlocking<Unit> {
        val repo = repo()
        queueMedia(repo)
        val service = service()
        // The return value is the number of events sent.
        assertEquals(1, service.flushEventOutbox(server.baseUrl(), "tok", null))
        // 600,000 bytes split as 262,144 + 262,144 + 75,712 gives exactly three chunk PUTs.
        assertEquals(3, puts)
        // The server stores the reassembled object under its SHA-256 name.
        assertArrayEquals(bytes, File(storage, "objects/$sha").readBytes())
        assertEquals(sha, JSONObject(File(storage, "events.jsonl").readLines().single()).getString("serverObjectId"))
        val stored = repo.mediaDao.findById("m1")!!
        assertEquals(listOf("SYNCED", sha, "SENT"), listOf(stored.transferState, stored.serverObjectId, repo.dispatcherOutboxDao.find("e1")!!.state))
        assertEquals(DispatcherEvidenceProgress("m1", "m1.jpg", 600_000L, 600_000L, "SYNCED", "Evidence verified by the server."),
            service.evidenceProgress.value["m1"])
        // The server holds the file already: a second upload is complete at once.
        assertEquals(sha, service.uploadEvidence(server.baseUrl(), "tok", "m1"))
        // No PUTs are added, because the server already holds the file.
        assertEquals(3, puts)
    }

    @Test
    fun refusedTokenBlocksAndServerErrorRetriesWithBackoff() = runBlocking<Unit> {
        val repo = repo()
        queueMedia(repo)
        // Uses the container's own service, because this case needs no PUT counting.
        val service = startedApp().container.syncService.value
        // A refused token yields 401: the event is BLOCKED with nextAttemptAt Long.MAX_VALUE, so
        // no later flush is due to retry it, and the media row is marked FAILED.
        assertEquals(0, service.flushEventOutbox(server.baseUrl(), "stale", null))
        val blocked = repo.dispatcherOutboxDao.find("e1")!!
        assertEquals(listOf("BLOCKED", 401, Long.MAX_VALUE), listOf(blocked.state, blocked.lastStatusCode, blocked.nextAttemptAt))
        assertTrue(blocked.lastError!!, blocked.lastError!!.startsWith("The organization code, email, or password is incorrect"))
        assertEquals("FAILED", repo.mediaDao.findById("m1")!!.transferState)

        // The server cannot store what it receives: 500, tried again after 5 s · 2^attempts.
        queue("e2", "note")
        // Replacing the storage folder with a plain file leaves the server unable to write, so it
        // answers 500.
        storage.deleteRecursively()
        storage.writeText("not a folder")
        val start = System.currentTimeMillis()
        assertEquals(0, service.flushEventOutbox(server.baseUrl(), "tok", null))
        val retrying = repo.dispatcherOutboxDao.find("e2")!!
        assertEquals(listOf("RETRYING", 500, 1), listOf(retrying.state, retrying.lastStatusCode, retrying.attempts))
        assertEquals("internal_server_error", JSONObject(retrying.lastError!!).getString("error"))
        // After one attempt, the delay is 5 s × 2¹ = 10,000 ms, so nextAttemptAt lies between
        // start + 10,000 and now + 10,000.
        assertTrue(retrying.nextAttemptAt in start + 10_000..System.currentTimeMillis() + 10_000)
        // An immediate second flush finds e2 not yet due, so nothing is sent and attempts stays at
        // 1.
        assertEquals(0, service.flushEventOutbox(server.baseUrl(), "tok", null))
        assertEquals(1, repo.dispatcherOutboxDao.find("e2")!!.attempts)
    }

    @Test
    fun pauseLeavesEventPausedAndTheNextSyncResumesWhereServerStopped() = runBlocking<Unit> {
        val repo = repo()
        queueMedia(repo)
        // Pausing after the first PUT returns stops the upload before the second chunk.
        val service = service { if (puts == 1) it.pauseTransfer("m1") }
        assertEquals(0, service.flushEventOutbox(server.baseUrl(), "tok", null))
        val paused = repo.dispatcherOutboxDao.find("e1")!!
        assertEquals(listOf("PAUSED", "Evidence transfer paused by the user."), listOf(paused.state, paused.lastError))
        assertEquals("PAUSED", repo.mediaDao.findById("m1")!!.transferState)
        // 262,144 bytes, exactly one chunk, was sent before the pause.
        assertEquals(262_144L, service.evidenceProgress.value["m1"]!!.bytesSent)
        assertEquals(1, puts)

        // The next sync resumes after the chunk the server already holds: two more PUTs bring the
        // total to 3, and the event is sent.
        assertEquals(1, service.flushEventOutbox(server.baseUrl(), "tok", null))
        assertEquals(listOf("SENT", 3), listOf(repo.dispatcherOutboxDao.find("e1")!!.state, puts))
        // An event left SENDING by a sync that was cut off goes with the next one.
        queue("e2", "note")
        repo.dispatcherOutboxDao.markAttempt("e2", 0L)
        assertEquals(1, service.flushEventOutbox(server.baseUrl(), "tok", null))
    }

    @Test
    fun parseSyncPayloadStoresIdentityAndSkipsIncompleteItems() {
        val repo = repo()
        val service = startedApp().container.syncService.value
        // The payload mixes complete items with incomplete ones, including a bare number in
        // assignments, to show which items are skipped.
        val payload = service.parseSyncPayload(
            """{"identity": {"memberId": "m9", "displayName": "Ann", "organizationCode": "ORG", "role": "ROBOT"},
              "assignments": [{"id": "a1", "projectId": "p1", "title": "Inspect", "dueAt": 0}, {"id": "a2", "projectId": "p1"}, 5],
              "teamStatus": [{"memberId": "u1", "displayName": "Bo", "latitude": "x"}, {"memberId": "u2"}],
              "chatMessages": [{"id": "c1", "senderId": "u1", "message": "hi"}, {"id": "c2"}],
              "media": [{"id": "x1", "projectId": "p1", "sha256": "ab", "evidenceRevision": 0}],
              "tombstones": [{"entityType": "site", "entityId": "s1", "deletedAt": 5}, {"entityType": "site"}],
              "fieldPolicy": {"allowOriginalExport": "TRUE", "allowRedaction": 0.5, "tripRetentionDays": 0, "arrivalRadiusMeters": 5000}}"""
        )
        // The unknown role ROBOT is stored as UNSET, the absent organizationId as an empty string,
        // and the identity is flagged as server-managed.
        assertEquals(listOf("m9", "Ann", "ORG", "", "UNSET", "true"),
            listOf("pref_member_id", "pref_inspector", "pref_org", "pref_organization_id", "pref_user_role", "pref_server_managed_identity")
                .map { repo.getStringPreference(it, "-") })
        val assignment = payload.assignments.single()
        // Remote assignment ids get the "remote-" prefix, a dueAt of 0 becomes null, and a2
        // (without a title) and the number 5 are skipped.
        assertEquals(listOf("remote-a1", "DISPATCHER", "ASSIGNED", null), listOf(assignment.id, assignment.source, assignment.status, assignment.dueAt))
        val status = payload.teamStatuses.single()
        // A non-numeric latitude becomes null and the status defaults to OFFLINE; u2 is skipped.
        assertEquals(listOf("u1", "OFFLINE", null, "DISPATCHER"), listOf(status.memberId, status.status, status.latitude, status.source))
        val chat = payload.chatMessages.single()
        // A missing sender name becomes "Unknown", and c2 (without sender or message) is skipped.
        assertEquals(listOf("c1", "Unknown", true, "c1"), listOf(chat.id, chat.senderDisplayName, chat.synced, chat.remoteMessageId))
        val media = payload.media.single()
        // A downloaded media item needs fetching, and its evidenceRevision of 0 is raised to 1.
        assertEquals(listOf("DOWNLOAD_NEEDED", "x1", 1, "ab"), listOf(media.transferState, media.originalMediaId, media.evidenceRevision, media.originalSha256))
        // A complete tombstone is kept with version 1 and deletedAt 5; the one without entityId is
        // dropped.
        assertEquals(listOf(TombstoneEntity("site", "s1", 1L, 5L)), payload.tombstones)
        // Compared with the empty-payload defaults on the next line, the string "TRUE" and the
        // fraction 0.5 become booleans, the retention of 0 days is raised to 1, and the radius of
        // 5000 is capped at 1,000.
        assertEquals(FieldPolicy(true, false, true, true, true, true, 1, 1_000), payload.fieldPolicy)
        assertEquals(FieldPolicy(true, true, false, true, true, true, 90, 100), service.parseSyncPayload("{}").fieldPolicy)

        // saveTokens needs all three token fields; without one it stores nothing.
        assertThrows(JSONException::class.java) { service.saveTokens(JSONObject("""{"accessToken": "t2", "accessTokenExpiresAt": 1}""")) }
        // The failed call left the stored token empty.
        assertEquals("", repo.dispatcherApiToken())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for the text, idling the main looper on each pass.
     */
    private fun Activity.shows(text: String) = waitFor { idle(); AppLauncher.findByText(window.decorView, text) != null }

    private fun Activity.tap(text: String) {
        assertTrue("no view '$text' in ${AppLauncher.screen(this)}", shows(text))
        AppLauncher.perform(this, "tap $text")
    }

    @Test
    fun settingsSyncNowSendsWithSavedTokenAndSignOutLeavesServerRefusing() {
        val app = startedApp()
        val repo = app.container.repository()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.tap("Get started")
        AppLauncher.perform(activity, "dispatcher other")
        app.container.syncService.value.saveTokens(JSONObject(
            """{"accessToken": " other ", "refreshToken": "r1", "accessTokenExpiresAt": 99,
              "identity": {"memberId": "m9", "displayName": "Ann", "organizationId": "o1", "organizationCode": "ORG", "role": "ADMIN"}}"""
        ))
        // saveTokens stores the expiry as a string, maps role ADMIN to DISPATCH, and copies the
        // organization id and code into preferences.
        assertEquals(listOf("99", "DISPATCH", "o1", "ORG"), listOf("pref_dispatcher_access_expires_at", "pref_user_role", "pref_organization_id",
            "pref_organization_code").map { repo.getStringPreference(it, "") })
        activity.tap("Settings")
        activity.tap("Sync now")
        // With an empty outbox, Sync now reports that nothing was sent.
        assertTrue(activity.shows("No events were sent."))
        AppLauncher.perform(activity, "outbox note")
        // The "outbox note" step queues one note event, which the Settings counter shows as
        // pending.
        assertTrue(activity.shows("Outbox: 1 pending · 0 blocked"))
        activity.tap("Sync now")
        assertTrue(activity.shows("Events sent: 1."))

        activity.tap("Sign out of dispatcher")
        assertTrue(activity.shows("Signed out of the dispatcher."))
        // Signing out empties the token and the organization preferences, resets the expiry to
        // "0", and resets the role to UNSET.
        assertEquals(listOf("", "0", "UNSET", "", ""), listOf(repo.dispatcherApiToken()) + listOf("pref_dispatcher_access_expires_at",
            "pref_user_role", "pref_organization_id", "pref_organization_code").map { repo.getStringPreference(it, "-") })
        AppLauncher.perform(activity, "outbox note")
        activity.tap("Sync now")
        // Without a token, the new event is blocked instead of sent, and the server's
        // authentication_required body is shown as the last error.
        assertTrue(activity.shows("Outbox: 0 pending · 1 blocked"))
        assertTrue(activity.shows("""Last error: {"error":"authentication_required","message":"Sign in to the dispatcher first."}"""))
    }
}
