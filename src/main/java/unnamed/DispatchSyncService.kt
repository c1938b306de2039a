/*
 * Connects the field app to a dispatcher server in three ways: it drains a local event outbox to
 * the server, uploads evidence files in resumable chunks, and turns sign-in and sync JSON into
 * stored preferences and entity lists. flushEventOutbox walks the ready outbox events. For a
 * "media" event it first runs uploadEvidence, then POSTs the event with the returned object id
 * added to its payload. uploadEvidence reports each stage through publishProgress into a StateFlow
 * keyed by media id. Between chunks it checks a shared set of paused ids that pauseTransfer fills,
 * possibly from another thread. Non-success responses become HttpFailure through parseHttpError.
 * Identity data goes through saveIdentity both from saveTokens and from parseSyncPayload.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.AssignmentEntity
import com.selnora.vdrscopepro.data.local.ChatMessageEntity
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import com.selnora.vdrscopepro.data.local.TeamStatusEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap

class DispatchSyncService(
  private val repository: LocalStore,
  private val httpClient: OkHttpClient,
  private val ioDispatcher: DispatcherScope
) {

  /**
   * Concurrent set, so pauseTransfer can add an id while an upload loop on another thread removes
   * it. An id stays here only until an upload loop consumes it or a new uploadEvidence call for
   * that id clears it.
   */
  private val pausedTransferIds = ConcurrentHashMap.newKeySet<String>()
  /**
   * Holds the latest progress entry per media id. Entries are never removed, so a finished or
   * failed upload keeps its last state visible to collectors.
   */
  private val progressState = MutableStateFlow<Map<String, DispatcherEvidenceProgress>>(emptyMap())
  val evidenceProgress: StateFlow<Map<String, DispatcherEvidenceProgress>> = progressState.asStateFlow()

  /**
   * Returns how many events the server accepted. A null eventTypes means every type is handled.
   * Each failure is recorded against its own event and the loop moves on. For example, three ready
   * events where one gets HTTP 400 return 2.
   */
  suspend fun flushEventOutbox(baseUrl: String, token: String, eventTypes: Set<String>?): Int {
    var processed = 0
    // The ready list is read once with the current time, so events that become ready during the
    // loop wait for the next call.
    for (event in repository.dispatcherOutboxDao.listReady(System.currentTimeMillis())) {
      if (eventTypes != null && !eventTypes.contains(event.eventType)) continue
      // The attempt is recorded before any network work, so it counts even when the upload or send
      // below fails.
      repository.dispatcherOutboxDao.markAttempt(event.id, System.currentTimeMillis())
      var payloadJson = event.payloadJson
      val entityId = event.entityId
      // Media events are sent only after the evidence file itself reached the server.
      if (event.eventType == "media" && entityId != null) {
        // runCatching also catches the missing-record and missing-file errors from uploadEvidence,
        // so they take the failure path below instead of aborting the loop.
        val upload = runCatching { uploadEvidence(baseUrl, token, entityId) }
        val uploadError = upload.exceptionOrNull()
        // A pause is checked before the general failure branch because a pause also surfaces as a
        // failed runCatching. This path marks the event paused and records no failure.
        if (uploadError is EvidenceTransferPausedException) {
          val message = uploadError.message ?: "Transfer paused."
          // The pause message is cut to 500 characters before it is stored on the outbox row.
          repository.dispatcherOutboxDao.markPaused(event.id, message.take(500))
          repository.updateMediaTransfer(entityId, "PAUSED", message)
          continue
        }
        if (upload.isFailure) {
          // Only an HttpFailure carries a status code here. Transport and local errors are
          // recorded with a null status.
          repository.recordOutboxFailure(
            event.id,
            uploadError?.message ?: "Media upload failed",
            (uploadError as? HttpFailure)?.statusCode
          )
          repository.updateMediaTransfer(entityId, "FAILED", uploadError?.message ?: "Media upload failed.")
          val asset = repository.getMediaAsset(entityId)
          // The failure entry shows 0 bytes sent. It takes the size from the record, or 0 and an
          // empty file name when the record is gone.
          publishProgress(
            DispatcherEvidenceProgress(
              entityId,
              asset?.fileName ?: "",
              0L,
              asset?.sizeBytes ?: 0L,
              "FAILED",
              uploadError?.message ?: "Media upload failed."
            )
          )
          continue
        }
        // The object id that uploadEvidence returns is merged into the event JSON as
        // serverObjectId, so the server receives the event only with a stored file to point at.
        payloadJson = JSONObject(payloadJson).put("serverObjectId", upload.getOrThrow()).toString()
      }
      // The Authorization header is added only when the token is not blank. Unlike uploadEvidence,
      // the event can go out unauthenticated.
      val request = Request.Builder()
        .url("$baseUrl/api/v1/field/events")
        .method("POST", payloadJson.toRequestBody(jsonMediaType))
        .apply { token.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") } }
        .build()
      // The result is null on success, or the status code with up to 500 characters of the body on
      // rejection. Exceptions such as connection errors stay in the Result and are handled first
      // below.
      val sendResult = runCatching {
        httpClient.newCall(request).execute().use { response ->
          if (response.isSuccessful) null else response.code to response.body.string().take(500)
        }
      }
      val sendError = sendResult.exceptionOrNull()
      // When there is no response at all, the exception message is recorded, or the exception
      // class name when there is no message, and no status.
      if (sendError != null) {
        repository.recordOutboxFailure(event.id, sendError.message ?: sendError.javaClass.simpleName, null)
        continue
      }
      val rejection = sendResult.getOrNull()
      if (rejection == null) {
        repository.dispatcherOutboxDao.markSent(event.id)
        processed++
      } else {
        // A rejection with an empty body is recorded as, for example, "HTTP 422", along with its
        // status code.
        repository.recordOutboxFailure(
          event.id,
          rejection.second.ifBlank { "HTTP ${rejection.first}" },
          rejection.first
        )
      }
    }
    return processed
  }

  /**
   * Runs a three-step protocol: a start POST, PUTs of chunks from the offset the server reports,
   * and a complete POST. It returns the server object id. It throws IllegalStateException for a
   * missing record or file, HttpFailure for error responses, and EvidenceTransferPausedException
   * when paused.
   */
  suspend fun uploadEvidence(baseUrl: String, token: String, mediaId: String): String {
    val media = repository.getMediaAsset(mediaId) ?: error("Evidence record is missing.")
    val file = File(media.filePath)
    if (!file.isFile) error("Evidence file is missing.")
    // A pause requested before this call is dropped, so a retry after a pause is not stopped again
    // at once.
    pausedTransferIds.remove(mediaId)
    repository.updateMediaTransfer(mediaId, "UPLOADING", "")
    publishProgress(
      DispatcherEvidenceProgress(mediaId, media.fileName, 0L, file.length(), "STARTING", "Preparing secure upload…")
    )

    // The start request sends the size measured from the file on disk, not the size in the record,
    // along with the record's sha256.
    val start = Request.Builder()
      .url("$baseUrl/api/v1/field/media/uploads")
      .header("Authorization", "Bearer $token")
      .method(
        "POST",
        JSONObject()
          .put("mediaId", mediaId)
          .put("fileName", media.fileName)
          .put("mimeType", media.mimeType)
          .put("sizeBytes", file.length())
          .put("sha256", media.sha256)
          .toString()
          .toRequestBody(jsonMediaType)
      )
      .build()
    val state = httpClient.newCall(start).execute().use { response ->
      if (!response.isSuccessful) throw response.parseHttpError("start the evidence upload")
      JSONObject(response.body.string())
    }
    // uploadId is read before alreadyComplete is checked, so getString throws if the start
    // response lacks it, even for a completed upload.
    val uploadId = state.getString("uploadId")
    // When the server already holds the complete file, the chunk and complete calls are skipped
    // and its object id is stored directly.
    if (state.optBoolean("alreadyComplete")) {
      val objectId = state.getString("objectId")
      repository.setMediaServerObject(mediaId, "SYNCED", objectId)
      publishProgress(
        DispatcherEvidenceProgress(
          mediaId,
          media.fileName,
          file.length(),
          file.length(),
          "SYNCED",
          "Evidence verified by the server."
        )
      )
      return objectId
    }

    // Resuming starts at the byte count the server reports. A missing value gives 0, which means a
    // fresh upload.
    var offset = state.optLong("receivedBytes")
    // The chunk size the server suggests is clamped. 64 KiB becomes 262,144 bytes, 8 MiB becomes
    // 4,194,304, and a missing value gives 1,048,576.
    val chunkSize = state.optInt("chunkSize", 1024 * 1024).coerceIn(256 * 1024, 4 * 1024 * 1024)
    // An unparsable mime type gives null, and the chunk bodies are then sent without a content
    // type.
    val mediaType = media.mimeType.toMediaTypeOrNull()
    publishProgress(
      DispatcherEvidenceProgress(
        mediaId,
        media.fileName,
        offset,
        file.length(),
        "UPLOADING",
        if (offset > 0L) "Resuming secure upload…" else "Uploading evidence…"
      )
    )
    RandomAccessFile(file, "r").use { random ->
      while (offset < file.length()) {
        // The pause check runs only before each chunk, so a chunk already sent finishes first.
        // remove consumes the request, so the next attempt is not paused by it.
        if (pausedTransferIds.remove(mediaId)) {
          publishProgress(
            DispatcherEvidenceProgress(
              mediaId,
              media.fileName,
              offset,
              file.length(),
              "PAUSED",
              "Transfer paused. Retry when ready."
            )
          )
          throw EvidenceTransferPausedException("Evidence transfer paused by the user.")
        }
        // Only the last chunk is shorter. For a 2,500,000-byte file with 1 MiB chunks at offset
        // 2,097,152, the length is 402,848.
        val length = minOf(chunkSize.toLong(), file.length() - offset).toInt()
        val buffer = ByteArray(length)
        random.seek(offset)
        random.readFully(buffer)
        val put = Request.Builder()
          .url("$baseUrl/api/v1/field/media/uploads/$uploadId?offset=$offset")
          .header("Authorization", "Bearer $token")
          .method("PUT", buffer.toRequestBody(mediaType))
          .build()
        // The next offset is the server's receivedBytes, not offset plus length. The server can
        // make the client resend data, and the loop moves forward only as far as the server
        // acknowledges.
        offset = httpClient.newCall(put).execute().use { response ->
          if (!response.isSuccessful) throw response.parseHttpError("continue the evidence upload")
          JSONObject(response.body.string()).getLong("receivedBytes")
        }
        publishProgress(
          DispatcherEvidenceProgress(mediaId, media.fileName, offset, file.length(), "UPLOADING", "Uploading evidence…")
        )
      }
    }
    // After the loop the offset is at least the file length. The server now checks the assembled
    // file before it returns an object id.
    publishProgress(
      DispatcherEvidenceProgress(
        mediaId,
        media.fileName,
        offset,
        file.length(),
        "VERIFYING",
        "Verifying evidence integrity…"
      )
    )
    val complete = Request.Builder()
      .url("$baseUrl/api/v1/field/media/uploads/$uploadId/complete")
      .header("Authorization", "Bearer $token")
      .method("POST", "{}".toRequestBody(jsonMediaType))
      .build()
    val objectId = httpClient.newCall(complete).execute().use { response ->
      if (!response.isSuccessful) throw response.parseHttpError("verify the evidence upload")
      JSONObject(response.body.string()).getString("objectId")
    }
    // The record becomes SYNCED with its object id only after the complete call succeeds. Any
    // error before this leaves the state set by the caller.
    repository.setMediaServerObject(mediaId, "SYNCED", objectId)
    publishProgress(
      DispatcherEvidenceProgress(
        mediaId,
        media.fileName,
        file.length(),
        file.length(),
        "SYNCED",
        "Evidence verified by the server."
      )
    )
    return objectId
  }

  /** Asks the upload of this media id to stop before its next chunk. */
  fun pauseTransfer(mediaId: String) {
    // This has an effect only while an upload loop is running. A pause added before uploadEvidence
    // starts is cleared by that call.
    pausedTransferIds.add(mediaId)
  }

  fun publishProgress(progress: DispatcherEvidenceProgress) {
    // Builds a new map in which this entry replaces any earlier one for the same media id.
    // Assigning a new map makes the StateFlow emit.
    progressState.value = progressState.value + (progress.mediaId to progress)
  }

  /**
   * The error code comes from the JSON "error" field, or "http_<status>" when the body is not JSON
   * or has no error field. Retry seconds come from a positive JSON retryAfter, otherwise from a
   * numeric Retry-After header. The message is chosen by error code first and by status second.
   * For example, a 429 with no JSON and "Retry-After: 30" gives code http_429, retry 30 and the
   * generic too-many-requests text.
   */
  fun Response.parseHttpError(action: String): HttpFailure {
    val status = code
    // The whole body is read, but only its first 2,048 characters are parsed. A body cut off
    // mid-JSON fails to parse and is treated as non-JSON.
    val json = runCatching { JSONObject(body.string().take(2048)) }.getOrNull()
    val errorCode = json?.optString("error")?.takeIf(String::isNotBlank) ?: "http_$status"
    val retry = json?.optLong("retryAfter")?.takeIf { it > 0 }
      ?: header("Retry-After")?.toLongOrNull()
    val message = when (errorCode) {
      "rate_limit_exceeded", "account_temporarily_locked", "login_temporarily_locked" ->
        if (retry != null) "Too many attempts. Try again in $retry seconds."
        else "Too many attempts. Wait briefly, then try again."
      "refresh_token_reuse_detected", "authentication_required", "invalid_refresh_token" ->
        "Your secure session expired. Sign in again."
      "internal_server_error" ->
        "The server could not complete the request. Try again or contact the server owner."
      "database_migration_required" ->
        "The server is being upgraded and is not ready yet. Try again shortly."
      "permission_denied" ->
        "Your account does not have permission to perform this action."
      "invalid_credentials" ->
        "The organization code, email, or password is incorrect, or this account is not permitted to sign in."
      "endpoint_not_found" ->
        "The server does not support the requested mobile operation. Ask the server owner to verify the installed version."
      "organization_inactive" ->
        "This organization is inactive or its subscription or trial is unavailable. Contact your administrator."
      else -> when (status) {
        // These status messages are used only when the error code matched none of the named codes
        // above.
        401 -> "Authentication failed. Check your account information and try again."
        403 -> "The server refused this operation for your account."
        404 -> "The server endpoint was not found. Verify the server address and version."
        // For example, a 502 falls to the 500–599 range, while a 400 during the start request
        // gives "Unable to start the evidence upload (HTTP 400)."
        408, 504 -> "The server took too long to respond. Try again."
        429 -> "Too many requests. Wait briefly, then try again."
        in 500 until 600 -> "The server is temporarily unavailable. Try again shortly."
        else -> "Unable to $action (HTTP $status)."
      }
    }
    return HttpFailure(status, errorCode, retry, message)
  }

  /**
   * All three token fields are read before anything is written, so a missing field throws with
   * nothing stored. Identity is read after the token writes, so a missing identity leaves the new
   * tokens saved.
   */
  fun saveTokens(response: JSONObject): String {
    val token = response.getString("accessToken")
    val refresh = response.getString("refreshToken")
    val expires = response.getLong("accessTokenExpiresAt")
    repository.secureStore.putString("dispatcher_api_token", token.trim())
    repository.secureStore.putString("dispatcher_refresh_token", refresh.trim())
    // The expiry is kept as a decimal string in ordinary preferences, while both tokens go to
    // secure storage.
    repository.putPreferenceString("pref_dispatcher_access_expires_at", expires.toString())
    saveIdentity(response.getJSONObject("identity"))
    return token
  }

  /**
   * memberId, displayName and role are required, and getString throws if any is missing. All reads
   * come before the writes, so a failing identity writes no preference.
   */
  fun saveIdentity(identity: JSONObject) {
    val memberId = identity.getString("memberId")
    val displayName = identity.getString("displayName")
    // The organization name falls back to the organization code, and to an empty string when both
    // are absent.
    val organization = identity.optString("organizationName", identity.optString("organizationCode"))
    // Administrators use the dispatcher role in the app.
    val role = when (identity.getString("role")) {
      "FIELD_WORKER" -> "FIELD_WORKER"
      "DISPATCH" -> "DISPATCH"
      "END_USER" -> "END_USER"
      "ADMIN" -> "DISPATCH"
      else -> "UNSET"
    }
    // A missing organization id or code is stored as an empty string rather than skipped.
    val organizationId = identity.optString("organizationId")
    val organizationCode = identity.optString("organizationCode")
    repository.putPreferenceString("pref_member_id", memberId)
    repository.putPreferenceString("pref_inspector", displayName)
    repository.putPreferenceString("pref_org", organization)
    repository.putPreferenceString("pref_organization_id", organizationId)
    repository.putPreferenceString("pref_organization_code", organizationCode)
    repository.putPreferenceString("pref_user_role", role)
    // This flag is set on every successful identity save.
    repository.putPreferenceString("pref_server_managed_identity", "true")
  }

  /** Reads a flag that the server may send as a boolean, a number or a string. */
  fun JSONObject.optLenientBoolean(name: String, fallback: Boolean): Boolean {
    // For example, 1 or 2 give true, 0 gives false, "TRUE" and "1" give true, "yes" gives false,
    // and a missing key or null gives the fallback.
    return when (val value = opt(name)) {
      is Boolean -> value
      is Number -> value.toInt() != 0
      is String -> value.equals("true", true) || value == "1"
      else -> fallback
    }
  }

  /**
   * A missing section gives an empty list. Entries that are not objects, or that lack required ids
   * or names, are skipped silently. Optional fields get defaults. Nothing is written to storage
   * except the identity.
   */
  fun parseSyncPayload(payloadText: String): SyncPayload {
    val payload = JSONObject(payloadText)
    // The identity is saved at once, before any list is parsed, and is not part of the returned
    // payload.
    payload.optJSONObject("identity")?.let(::saveIdentity)
    val assignmentsArray = payload.optJSONArray("assignments") ?: JSONArray()
    val outAssignments = mutableListOf<AssignmentEntity>()
    for (index in 0 until assignmentsArray.length()) {
      val item = assignmentsArray.optJSONObject(index) ?: continue
      val projectId = item.optString("projectId").trim()
      val title = item.optString("title").trim()
      val remoteId = item.optString("id").trim()
      // Required values are trimmed before the blank check, so whitespace-only ids or titles skip
      // the entry.
      if (projectId.isBlank() || title.isBlank() || remoteId.isBlank()) continue
      // The current time is captured per entry and used only when createdAt or updatedAt is
      // missing.
      val now = System.currentTimeMillis()
      // The local id uses localId when present, otherwise the prefixed remote id: server id "42"
      // becomes "remote-42".
      outAssignments.add(
        AssignmentEntity(
          id = item.optString("localId").takeIf { it.isNotBlank() } ?: "remote-$remoteId",
          projectId = projectId,
          siteId = item.optString("siteId").takeIf { it.isNotBlank() },
          routeStopId = item.optString("routeStopId").takeIf { it.isNotBlank() },
          title = title,
          description = item.optString("description"),
          assignedTo = item.optString("assignedTo"),
          priority = item.optString("priority", "NORMAL"),
          status = item.optString("status", "ASSIGNED"),
          dueAt = item.optLong("dueAt").takeIf { it > 0L },
          remoteId = remoteId,
          revision = item.optLong("revision", 0L),
          source = "DISPATCHER",
          createdAt = item.optLong("createdAt", now),
          updatedAt = item.optLong("updatedAt", now)
        )
      )
    }
    val teamArray = payload.optJSONArray("teamStatus") ?: JSONArray()
    val outStatuses = mutableListOf<TeamStatusEntity>()
    for (index in 0 until teamArray.length()) {
      val item = teamArray.optJSONObject(index) ?: continue
      val memberId = item.optString("memberId").trim()
      val displayName = item.optString("displayName").trim()
      if (memberId.isBlank() || displayName.isBlank()) continue
      // A missing coordinate or accuracy comes back from optDouble as NaN and is stored as null,
      // not 0.
      outStatuses.add(
        TeamStatusEntity(
          memberId = memberId,
          displayName = displayName,
          status = item.optString("status", "OFFLINE"),
          projectId = item.optString("projectId").takeIf { it.isNotBlank() },
          siteId = item.optString("siteId").takeIf { it.isNotBlank() },
          latitude = item.optDouble("latitude").takeUnless { it.isNaN() },
          longitude = item.optDouble("longitude").takeUnless { it.isNaN() },
          accuracyMeters = item.optDouble("accuracyMeters").takeUnless { it.isNaN() }?.toFloat(),
          message = item.optString("message"),
          source = "DISPATCHER",
          updatedAt = item.optLong("updatedAt", System.currentTimeMillis())
        )
      )
    }
    val chatArray = payload.optJSONArray("chatMessages") ?: JSONArray()
    val outChat = mutableListOf<ChatMessageEntity>()
    for (index in 0 until chatArray.length()) {
      val item = chatArray.optJSONObject(index) ?: continue
      val remoteId = item.optString("id").trim()
      val senderId = item.optString("senderId").trim()
      if (remoteId.isBlank() || senderId.isBlank()) continue
      // The server id serves as both the local id and remoteMessageId, and the message is stored
      // as already synced.
      outChat.add(
        ChatMessageEntity(
          id = remoteId,
          projectId = item.optString("projectId").takeIf { it.isNotBlank() },
          senderRemoteId = senderId,
          senderDisplayName = item.optString("senderName", "Unknown"),
          senderRole = item.optString("senderRole", "FIELD_WORKER"),
          recipientRemoteId = item.optString("recipientId").takeIf { it.isNotBlank() },
          message = item.optString("message"),
          sentAt = item.optLong("sentAt", System.currentTimeMillis()),
          synced = true,
          remoteMessageId = remoteId
        )
      )
    }
    val observationArray = payload.optJSONArray("observations") ?: JSONArray()
    val observations = mutableListOf<ObservationEntity>()
    for (index in 0 until observationArray.length()) {
      val item = observationArray.optJSONObject(index) ?: continue
      val remoteId = item.optString("id").trim()
      val projectId = item.optString("projectId").trim()
      if (remoteId.isBlank() || projectId.isBlank()) continue
      // Observation and project rows keep the server id as their local id, unlike assignments.
      observations.add(
        ObservationEntity(
          id = remoteId,
          projectId = projectId,
          primaryMediaId = item.optString("primaryMediaId").takeIf { it.isNotBlank() },
          title = item.optString("title"),
          description = item.optString("description"),
          category = item.optString("category", "GENERAL"),
          severity = item.optString("severity", "MEDIUM"),
          status = item.optString("status", "OPEN"),
          assignedTo = item.optString("assignedTo"),
          reportedBy = item.optString("reportedBy"),
          dueAt = item.optLong("dueAt").takeIf { it > 0L },
          createdAt = item.optLong("createdAt", System.currentTimeMillis()),
          updatedAt = item.optLong("updatedAt", System.currentTimeMillis())
        )
      )
    }
    val projectsArray = payload.optJSONArray("projects") ?: JSONArray()
    val projects = mutableListOf<ProjectEntity>()
    for (index in 0 until projectsArray.length()) {
      val item = projectsArray.optJSONObject(index) ?: continue
      val remoteId = item.optString("id").trim()
      val name = item.optString("name").trim()
      if (remoteId.isBlank() || name.isBlank()) continue
      projects.add(
        ProjectEntity(
          id = remoteId,
          name = name,
          client = item.optString("client"),
          code = item.optString("code"),
          status = item.optString("status", "ACTIVE"),
          createdAt = item.optLong("createdAt", System.currentTimeMillis()),
          updatedAt = item.optLong("updatedAt", System.currentTimeMillis())
        )
      )
    }
    val sitesArray = payload.optJSONArray("sites") ?: JSONArray()
    val sites = mutableListOf<SiteEntity>()
    for (index in 0 until sitesArray.length()) {
      val item = sitesArray.optJSONObject(index) ?: continue
      val remoteId = item.optString("id").trim()
      val projectId = item.optString("projectId").trim()
      val name = item.optString("name").trim()
      if (remoteId.isBlank() || projectId.isBlank() || name.isBlank()) continue
      sites.add(
        SiteEntity(
          id = remoteId,
          projectId = projectId,
          name = name,
          address = item.optString("address"),
          latitude = item.optDouble("latitude").takeUnless { it.isNaN() },
          longitude = item.optDouble("longitude").takeUnless { it.isNaN() },
          createdAt = item.optLong("createdAt", System.currentTimeMillis())
        )
      )
    }
    val mediaArray = payload.optJSONArray("media") ?: JSONArray()
    val media = mutableListOf<MediaAssetEntity>()
    for (index in 0 until mediaArray.length()) {
      val item = mediaArray.optJSONObject(index) ?: continue
      val remoteId = item.optString("id").trim()
      val projectId = item.optString("projectId").trim()
      if (remoteId.isBlank() || projectId.isBlank()) continue
      // Rows from the server have no local file, so filePath is empty and the state
      // DOWNLOAD_NEEDED marks the file as still to fetch.
      media.add(
        MediaAssetEntity(
          id = remoteId,
          projectId = projectId,
          siteId = item.optString("siteId").takeIf { it.isNotBlank() },
          sessionId = item.optString("sessionId").takeIf { it.isNotBlank() },
          mediaType = item.optString("mediaType"),
          fileName = item.optString("fileName"),
          filePath = "",
          mimeType = item.optString("mimeType"),
          sizeBytes = item.optLong("sizeBytes"),
          capturedAt = item.optLong("capturedAt"),
          latitude = item.optDouble("latitude").takeUnless { it.isNaN() },
          longitude = item.optDouble("longitude").takeUnless { it.isNaN() },
          sha256 = item.optString("sha256"),
          notes = item.optString("notes"),
          tags = item.optString("tags"),
          isFavorite = item.optBoolean("isFavorite"),
          isArchived = item.optBoolean("isArchived"),
          barcodeValue = item.optString("barcodeValue").takeIf { it.isNotBlank() },
          serverObjectId = item.optString("serverObjectId").takeIf { it.isNotBlank() },
          transferState = "DOWNLOAD_NEEDED",
          revision = item.optLong("revision", 1L),
          updatedAt = item.optLong("updatedAt", item.optLong("capturedAt")),
          locationFixAt = item.optLong("locationFixAt").takeIf { it > 0L },
          locationAccuracyMeters = item.optDouble("locationAccuracyMeters").takeUnless { it.isNaN() }?.toFloat(),
          locationProvider = item.optString("locationProvider").takeIf { it.isNotBlank() },
          locationFixAgeMillis = item.optLong("locationFixAgeMillis", -1L).takeIf { it >= 0L },
          locationPrecision = item.optString("locationPrecision", "UNAVAILABLE"),
          locationConfirmed = item.optBoolean("locationConfirmed"),
          originalMediaId = item.optString("originalMediaId").takeIf { it.isNotBlank() } ?: remoteId,
          parentMediaId = item.optString("parentMediaId").takeIf { it.isNotBlank() },
          evidenceRevision = item.optInt("evidenceRevision", 1).coerceAtLeast(1),
          derivativeType = item.optString("derivativeType", "ORIGINAL"),
          editOperationsJson = item.optString("editOperationsJson", "[]"),
          originalSha256 = item.optString("originalSha256").takeIf { it.isNotBlank() } ?: item.optString("sha256"),
          editReason = item.optString("editReason")
        )
      )
    }
    val tombstonesArray = payload.optJSONArray("tombstones") ?: JSONArray()
    val tombstones = mutableListOf<TombstoneEntity>()
    for (index in 0 until tombstonesArray.length()) {
      val item = tombstonesArray.optJSONObject(index) ?: continue
      // Tombstone fields are not trimmed, unlike the ids above, and a missing deletedAt becomes 0.
      val entityType = item.optString("entityType")
      val entityId = item.optString("entityId")
      if (entityType.isBlank() || entityId.isBlank()) continue
      tombstones.add(
        TombstoneEntity(
          entityType = entityType,
          entityId = entityId,
          revision = item.optLong("revision", 1L),
          deletedAtEpochMillis = item.optLong("deletedAt")
        )
      )
    }
    val policyJson = payload.optJSONObject("fieldPolicy")
    // The defaults used without a policy object match the fallbacks the else branch uses for each
    // missing key.
    val fieldPolicy = if (policyJson == null) {
      FieldPolicy(
        allowImageEditing = true,
        allowRedaction = true,
        allowOriginalExport = false,
        allowTripRecording = true,
        allowLiveLocation = true,
        requireExplicitTripStart = true,
        recommendedTripRetentionDays = 90,
        recommendedArrivalRadiusMeters = 100
      )
    } else {
      FieldPolicy(
        allowImageEditing = policyJson.optLenientBoolean("allowImageEditing", true),
        allowRedaction = policyJson.optLenientBoolean("allowRedaction", true),
        allowOriginalExport = policyJson.optLenientBoolean("allowOriginalExport", false),
        allowTripRecording = policyJson.optLenientBoolean("allowTripRecording", true),
        allowLiveLocation = policyJson.optLenientBoolean("allowLiveLocation", true),
        requireExplicitTripStart = policyJson.optLenientBoolean("requireExplicitTripStart", true),
        recommendedTripRetentionDays = policyJson.optInt("tripRetentionDays", 90).coerceIn(1, 3650),
        recommendedArrivalRadiusMeters = policyJson.optInt("arrivalRadiusMeters", 100).coerceIn(25, 1_000)
      )
    }
    // toList copies each working list, so later changes to the builders cannot reach the returned
    // payload.
    return SyncPayload(
      assignments = outAssignments.toList(),
      teamStatuses = outStatuses.toList(),
      chatMessages = outChat.toList(),
      observations = observations.toList(),
      projects = projects.toList(),
      sites = sites.toList(),
      media = media.toList(),
      tombstones = tombstones.toList(),
      fieldPolicy = fieldPolicy
    )
  }
}
