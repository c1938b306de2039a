/*
 * Keeps a field app's local data in one place by wrapping a Room database, a private
 * SharedPreferences file and a SecureStore, and turning UI-level requests into entity writes. Most
 * write methods build an entity with a fresh or reused id and timestamps, write it through one of
 * the DAOs fetched at construction, and for sites, observations and team status hand a JSON copy
 * to queueDispatcherPayload. Deletion has two stages: deleteProject, deleteSite and deleteReport
 * mark rows trashed, and purgeTrashedItems later removes media, sites and project files once the
 * retention cutoff has passed. Preferences hold the active project and site, policy flags, and a
 * member id that getOrCreateMemberId creates on first use and that later writes stamp on records.
 */
package unnamed

import android.content.Context

import androidx.room.withTransaction

import com.selnora.vdrscopepro.data.local.AppDatabase
import com.selnora.vdrscopepro.data.local.CaptureSessionEntity
import com.selnora.vdrscopepro.data.local.EvidenceAuditEntity
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.ReportEntity
import com.selnora.vdrscopepro.data.local.RoutePolicyEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import com.selnora.vdrscopepro.data.local.TeamStatusEntity
import com.selnora.vdrscopepro.data.local.TripEntity
import com.selnora.vdrscopepro.data.local.VehicleProfileEntity

import java.io.File
import java.security.MessageDigest
import java.util.UUID

import org.json.JSONObject

/**
 * Implements LocalStore, so the overridden members (secureStore, dispatcherOutboxDao,
 * putPreferenceString, the media transfer and outbox failure methods) are the part other
 * components reach through that interface.
 */
class FieldDataRepository(
    val context: Context,
    val database: AppDatabase
) : LocalStore {
    /**
     * Opened in MODE_PRIVATE, so only this app can read it; it holds ids, policy flags and a
     * legacy token that dispatcherApiToken migrates.
     */
    @JvmField
    val preferences = context.getSharedPreferences("vdr_scope_preferences", Context.MODE_PRIVATE)
    override val secureStore = SecureStore(context)

    /**
     * Every DAO is fetched once here, when the object is built, and reused by all methods rather
     * than looked up per call.
     */
    val projectDao = database.projectDao()
    val siteDao = database.siteDao()
    val sessionDao = database.sessionDao()
    val mediaDao = database.mediaDao()
    val reportDao = database.reportDao()
    val observationDao = database.observationDao()

    init {
        // Both DAOs are opened here, but neither is kept as a field.
        database.navigationSessionDao()
        database.navigationAuditDao()
    }

    val siteWaypointDao = database.siteWaypointDao()
    val vehicleProfileDao = database.vehicleProfileDao()
    val routePolicyDao = database.routePolicyDao()
    val dailyRouteDao = database.dailyRouteDao()
    val dailyRouteStopDao = database.dailyRouteStopDao()
    val siteVisitDao = database.siteVisitDao()
    val tripDao = database.tripDao()
    val tripPointDao = database.tripPointDao()
    val assignmentDao = database.assignmentDao()
    val teamStatusDao = database.teamStatusDao()
    override val dispatcherOutboxDao = database.dispatcherOutboxDao()
    @JvmField
    val chatMessageDao = database.chatMessageDao()
    val syncTombstoneDao = database.syncTombstoneDao()
    val evidenceAuditDao = database.evidenceAuditDao()

    /**
     * Each flow pairs one table name with the DAO query that reads that table; the lambda receives
     * the database, not these cached DAO fields.
     */
    @JvmField val projectsFlow = FlowHelper.create(database, arrayOf("projects")) { db ->
        db.projectDao().allProjects()
    }
    @JvmField val sitesFlow = FlowHelper.create(database, arrayOf("sites")) { db ->
        db.siteDao().allSites()
    }
    @JvmField val mediaAssetsFlow = FlowHelper.create(database, arrayOf("media_assets")) { db ->
        db.mediaDao().allMedia()
    }
    /**
     * Watches the same projects table as projectsFlow but reads only trashed rows; the sites and
     * media pair below follow the same split between live and trashed.
     */
    @JvmField val projectsInvalidationFlow = FlowHelper.create(database, arrayOf("projects")) { db ->
        db.projectDao().trashedProjects()
    }
    @JvmField val sitesInvalidationFlow = FlowHelper.create(database, arrayOf("sites")) { db ->
        db.siteDao().trashedSites()
    }
    @JvmField val mediaInvalidationFlow = FlowHelper.create(database, arrayOf("media_assets")) { db ->
        db.mediaDao().trashedMedia()
    }
    @JvmField val reportsFlow = FlowHelper.create(database, arrayOf("reports")) { db ->
        db.reportDao().all()
    }
    @JvmField val navigationSessionsFlow = FlowHelper.create(database, arrayOf("navigation_sessions")) { db ->
        db.navigationSessionDao().all()
    }
    @JvmField val vehicleProfilesFlow = FlowHelper.create(database, arrayOf("vehicle_profiles")) { db ->
        db.vehicleProfileDao().all()
    }
    @JvmField val routePoliciesFlow = FlowHelper.create(database, arrayOf("route_policies")) { db ->
        db.routePolicyDao().all()
    }
    @JvmField val tripsFlow = FlowHelper.create(database, arrayOf("trips")) { db ->
        db.tripDao().all()
    }
    @JvmField val teamStatusFlow = FlowHelper.create(database, arrayOf("team_status")) { db ->
        db.teamStatusDao().all()
    }
    @JvmField val observationsFlow = FlowHelper.create(database, arrayOf("observations")) { db ->
        db.observationDao().all()
    }
    @JvmField val dispatcherOutboxFlow = FlowHelper.create(database, arrayOf("dispatcher_outbox")) { db ->
        db.dispatcherOutboxDao().all()
    }

    /**
     * A null id, or an id that find does not return, gives a new id and a createdAt of now; a
     * known id keeps its id and createdAt, and only updatedAt moves to now.
     */
    suspend fun upsertRoutePolicy(
        id: String?,
        name: String,
        allowEditing: Boolean,
        allowRedaction: Boolean,
        allowOriginalExport: Boolean,
        allowTrips: Boolean,
        allowLocation: Boolean,
        notes: String,
        requireStart: Boolean
    ): RoutePolicyEntity {
        val now = System.currentTimeMillis()
        val existing = id?.let { routePolicyDao.find(it) }
        val policy = RoutePolicyEntity(
            existing?.id ?: newId(),
            name.trim(),
            allowEditing,
            allowRedaction,
            allowOriginalExport,
            allowTrips,
            allowLocation,
            notes.trim(),
            requireStart,
            existing?.createdAt ?: now,
            now
        )
        routePolicyDao.upsert(policy)
        // Runs only when this policy requires an explicit trip start, and only after the upsert,
        // passing this policy's id so the DAO can leave this row out.
        if (requireStart) routePolicyDao.clearOthers(policy.id)
        return policy
    }

    suspend fun upsertVehicleProfile(
        id: String?,
        name: String,
        type: String?,
        heightMeters: Double?,
        widthMeters: Double?,
        lengthMeters: Double?,
        weightTonnes: Double?,
        maxSpeedKmh: Int?,
        isDefault: Boolean
    ): VehicleProfileEntity {
        if (name.isBlank()) {
            throw IllegalArgumentException("Vehicle profile name is required.")
        }
        // Each measurement is checked only when it is non-null, against the upper limit in its
        // Triple; for example a height of 0.0 or 10.5 throws, 10.0 passes, and a null width is
        // skipped.
        for ((value, max, label) in listOf(
            Triple(heightMeters, 10.0, "height"),
            Triple(widthMeters, 10.0, "width"),
            Triple(lengthMeters, 50.0, "length"),
            Triple(weightTonnes, 100.0, "weight")
        )) {
            if (value != null && !(value > 0.0 && value <= max)) {
                // The limit text is chosen again from the label rather than from max, so it must
                // be kept in step with the numbers in the list above.
                throw IllegalArgumentException("Vehicle $label must be greater than 0 and at most ${if (label == "height" || label == "width") "10 metres" else if (label == "length") "50 metres" else "100 tonnes"}.")
            }
        }
        // Both ends of the range are accepted: 1 and 200 pass, while 0 or 201 throw before
        // anything is written.
        if (maxSpeedKmh != null && maxSpeedKmh !in 1..200) {
            throw IllegalArgumentException("Organization maximum speed must be between 1 and 200 km/h.")
        }

        val now = System.currentTimeMillis()
        val existing = id?.let { vehicleProfileDao.find(it) }
        val profile = VehicleProfileEntity(
            existing?.id ?: newId(),
            name.trim(),
            type,
            heightMeters,
            widthMeters,
            lengthMeters,
            weightTonnes,
            maxSpeedKmh,
            isDefault,
            existing?.createdAt ?: now,
            now
        )
        vehicleProfileDao.upsert(profile)
        // Called after the upsert and only when isDefault is true, passing this profile's id so
        // the DAO can clear the flag on the others.
        if (isDefault) vehicleProfileDao.clearDefaults(profile.id)
        return profile
    }

    /**
     * apply() writes to disk in the background and returns at once; a read straight afterwards in
     * this process already sees the new value.
     */
    fun putPreferenceBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun putPreferenceString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    suspend fun upsertTeamStatus(
        status: String,
        projectId: String?,
        latitude: Double?,
        longitude: Double?,
        accuracyMeters: Float?,
        message: String?
    ) {
        // A missing or blank inspector name falls back to "Field staff", so the display name is
        // never empty.
        var member = preferences.getString("pref_inspector", "Field staff") ?: "Field staff"
        if (member.isBlank()) {
            member = "Field staff"
        }
        val memberId = getOrCreateMemberId()
        val now = System.currentTimeMillis()
        val previous = teamStatusDao.findByMemberId(memberId)
        // The siteId slot is always null here, so the site part of the repeat check below compares
        // null with the stored value.
        val entity = TeamStatusEntity(
            memberId,
            member,
            status,
            projectId,
            null,
            latitude,
            longitude,
            accuracyMeters,
            message,
            "LOCAL",
            now
        )
        teamStatusDao.upsert(entity)
        // An unchanged status within a minute is not sent again.
        if (previous != null && previous.status == entity.status && previous.projectId == entity.projectId && previous.siteId == entity.siteId && now - previous.updatedAt < 60_000L) return

        // Nullable coordinates are written as JSONObject.NULL so the keys stay present, while a
        // missing project or site is sent as an empty string.
        queueDispatcherPayload(JSONObject()
            .put("memberId", entity.memberId)
            .put("displayName", entity.displayName)
            .put("status", entity.status)
            .put("projectId", entity.projectId ?: "")
            .put("siteId", entity.siteId ?: "")
            .put("latitude", entity.latitude ?: JSONObject.NULL)
            .put("longitude", entity.longitude ?: JSONObject.NULL)
            .put("accuracyMeters", entity.accuracyMeters ?: JSONObject.NULL)
            .put("message", entity.message)
            .put("updatedAt", entity.updatedAt))
    }

    suspend fun updateMediaAsset(asset: MediaAssetEntity) {
        // Wrapped in a transaction even though it is a single update.
        database.withTransaction { mediaDao.update(asset) }
    }

    suspend fun setMediaTransferState(
        mediaId: String,
        transferState: String,
        transferError: String = "",
        serverObjectId: String? = null
    ) {
        // The arguments are passed in the DAO's order, which differs from this method's parameter
        // order; when serverObjectId is left out, null is passed through.
        mediaDao.updateTransferState(transferState, transferError, serverObjectId, mediaId)
    }

    override suspend fun setMediaServerObject(mediaId: String, transferState: String, serverObjectId: String) {
        // The DAO takes the media id last, so the order here differs from the signature.
        mediaDao.updateServerObject(transferState, serverObjectId, mediaId)
    }

    /**
     * Reads every row mediaDao.all() returns and re-hashes each file; a missing file counts only
     * as missing and is not hashed, so one asset adds to at most one counter.
     */
    suspend fun verifyMediaIntegrity(): IntegrityReport {
        val assets = mediaDao.all()
        val issues = ArrayList<String>()
        var missing = 0
        var mismatched = 0
        for (asset in assets) {
            val file = File(asset.filePath)
            if (!file.exists()) {
                missing++
                issues.add("Missing: " + asset.fileName + " in project " + asset.projectId)
                continue
            }
            if (fileSha256(file) != asset.sha256) {
                mismatched++
                issues.add("Hash Mismatch: " + asset.fileName)
            }
        }
        // ok is true only when both counters are zero; for example 10 assets with 1 missing and 2
        // mismatched give false, 1, 2, 10 and three issue lines.
        return IntegrityReport(missing == 0 && mismatched == 0, missing, mismatched, assets.size, issues)
    }

    // Each entry's hash covers the previous entry's hash, chaining the audit trail per media item.
    suspend fun recordEvidenceAudit(asset: MediaAssetEntity, action: String, details: JSONObject) {
        val now = System.currentTimeMillis()
        // Null for the first entry of an asset, which becomes an empty string in the chain input
        // and is stored as null in the entry.
        val previousHash = evidenceAuditDao.latestHash(asset.id)
        val memberId = getOrCreateMemberId()
        val actor = if (memberId.isBlank()) "local" else memberId
        // A device id is made on first use and saved, so every later audit entry from this install
        // carries the same value.
        var deviceId = preferences.getString("pref_device_id", "") ?: ""
        if (deviceId.isBlank()) {
            deviceId = UUID.randomUUID().toString()
            putPreferenceString("pref_device_id", deviceId)
        }
        // Fields are joined with "|" in a fixed order; changing the order, separator or fields
        // makes new hashes that no longer match entries written before.
        val chainInput = listOf(
            asset.id,
            action,
            now.toString(),
            actor,
            deviceId,
            previousHash ?: "",
            details.toString()
        ).joinToString("|")
        // The timestamp in the chain input is the same now stored in the entry, so anyone holding
        // the stored fields can rebuild the hash.
        val digest = MessageDigest.getInstance("SHA-256").digest(chainInput.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
        // string.
        val entryHash = digest.joinToString("") { "%02x".format(it) }
        val entry = EvidenceAuditEntity(
            newId(),
            asset.id,
            asset.projectId,
            action,
            now,
            actor,
            deviceId,
            "0.11.0-rc01-client",
            details.toString(),
            previousHash,
            entryHash
        )
        evidenceAuditDao.insert(entry)
    }

    /**
     * Builds the JSON form of one asset; unlike queueDispatcherPayload's callers, it falls back to
     * the asset's own id and sha256 when originalMediaId or originalSha256 are null, so a
     * never-edited asset points to itself as its original.
     */
    fun mediaJson(asset: MediaAssetEntity): JSONObject = JSONObject()
        .put("id", asset.id)
        .put("projectId", asset.projectId)
        .put("siteId", asset.siteId ?: "")
        .put("mediaType", asset.mediaType)
        .put("fileName", asset.fileName)
        .put("mimeType", asset.mimeType)
        .put("sizeBytes", asset.sizeBytes)
        .put("capturedAt", asset.capturedAt)
        .put("sha256", asset.sha256)
        .put("notes", asset.notes)
        .put("tags", asset.tags)
        .put("isFavorite", asset.isFavorite)
        .put("isArchived", asset.isArchived)
        .put("serverObjectId", asset.serverObjectId ?: "")
        .put("revision", asset.revision)
        .put("updatedAt", asset.updatedAt)
        .put("originalMediaId", asset.originalMediaId ?: asset.id)
        .put("parentMediaId", asset.parentMediaId ?: JSONObject.NULL)
        .put("evidenceRevision", asset.evidenceRevision)
        .put("derivativeType", asset.derivativeType)
        .put("editOperationsJson", asset.editOperationsJson)
        .put("originalSha256", asset.originalSha256 ?: asset.sha256)
        .put("editReason", asset.editReason)
        .put("locationFixAt", asset.locationFixAt ?: JSONObject.NULL)
        .put("locationAccuracyMeters", asset.locationAccuracyMeters ?: JSONObject.NULL)
        .put("locationProvider", asset.locationProvider ?: "")
        .put("locationFixAgeMillis", asset.locationFixAgeMillis ?: JSONObject.NULL)
        .put("locationPrecision", asset.locationPrecision)
        .put("locationConfirmed", asset.locationConfirmed)

    suspend fun warmUp() = Unit

    suspend fun deleteProject(project: ProjectEntity) {
        val now = System.currentTimeMillis()
        // The project row is only marked trashed with this timestamp, which purgeTrashedItems
        // later compares against its cutoff.
        projectDao.trash(project.id, now)
        if (preferences.getString(KEY_ACTIVE_PROJECT_ID, null) == project.id) {
            // Putting null for a SharedPreferences key removes the key, so the active project
            // becomes unset; the active site is then cleared too, since it belonged to this
            // project.
            preferences.edit().putString(KEY_ACTIVE_PROJECT_ID, null).apply()
            setActiveSiteId(null)
        }
    }

    suspend fun createSite(
        projectId: String,
        name: String,
        address: String,
        latitude: Double?,
        longitude: Double?
    ): SiteEntity {
        // createdAt is read once here and reused in the payload, so the row and the queued copy
        // carry the same time.
        val site = SiteEntity(
            id = newId(),
            projectId = projectId,
            name = name.trim(),
            address = address.trim(),
            latitude = latitude,
            longitude = longitude,
            createdBy = getOrCreateMemberId(),
            createdAt = System.currentTimeMillis()
        )
        siteDao.insert(site)
        // The latitude and longitude are passed as nullable values, and org.json removes a key
        // whose value is null, so a site without coordinates is sent without those keys instead of
        // with JSONObject.NULL.
        queueDispatcherPayload(JSONObject()
            .put("id", site.id)
            .put("projectId", site.projectId)
            .put("name", site.name)
            .put("address", site.address)
            .put("latitude", site.latitude)
            .put("longitude", site.longitude)
            .put("createdAt", site.createdAt))
        return site
    }

    suspend fun deleteSite(site: SiteEntity) {
        siteDao.trash(site.id, System.currentTimeMillis())
        // Only the active-site preference is cleared; the active project stays as it is.
        if (preferences.getString(KEY_ACTIVE_SITE_ID, null) == site.id) {
            setActiveSiteId(null)
        }
    }

    suspend fun importMediaFile(
        projectId: String,
        siteId: String?,
        sourceFile: File,
        mediaType: String,
        mimeType: String,
        latitude: Double?,
        longitude: Double?,
        locationFixAt: Long? = null,
        locationAccuracyMeters: Float? = null,
        locationProvider: String? = null,
        locationFixAgeMillis: Long? = null,
        locationPrecision: String = "UNAVAILABLE",
        locationConfirmed: Boolean = false,
        originalHash: String? = null,
        notes: String,
        tags: String,
        capturedAt: Long? = null,
        captureSource: String = "LOCAL",
        recoveredServerObjectId: String? = null
    ): MediaAssetEntity {
        // The file is hashed before the transaction opens, so the database is not held while the
        // file is read.
        val sha256 = fileSha256(sourceFile)
        return database.withTransaction {
            // Arguments go in saveMediaAsset's own order, which differs from this method's
            // parameter order, so positions must be checked when either list changes.
            saveMediaAsset(
                projectId, siteId, capturedAt, sourceFile, recoveredServerObjectId, mediaType, mimeType,
                latitude, longitude, sha256, notes, tags, captureSource, originalHash, locationFixAt,
                locationAccuracyMeters, locationProvider, locationFixAgeMillis, locationPrecision, locationConfirmed
            )
        }
    }

    suspend fun relocateMediaFiles(): Int {
        var relocated = 0
        // Assets with a blank path are dropped first, and the loop also skips paths that are not
        // regular files.
        val assets = mediaDao.all().filter { it.filePath.isNotBlank() }
        for (asset in assets) {
            val file = File(asset.filePath)
            if (!file.isFile) continue
            // A failure while moving one file is caught and treated as null, so one bad asset is
            // skipped and the others still move.
            val target = runCatching {
                relocateMediaFile(context, asset.projectId, asset.id, file, asset.sha256)
            }.getOrNull()
            // The row is updated only when a new location came back that differs from the stored
            // path, and only those rows count toward the returned total.
            if (target == null || target.absolutePath == asset.filePath) continue
            database.withTransaction { mediaDao.updateFilePath(asset.id, target.absolutePath) }
            relocated++
        }
        return relocated
    }

    suspend fun discardMediaFile(asset: MediaAssetEntity) {
        // Worked out before the row is changed, from the asset object passed in.
        val remoteAsset = asset.transferState == "SYNCED" && asset.serverObjectId != null
        // The row is marked discarded before the file is touched, so a failure on the file still
        // leaves the database updated.
        database.withTransaction { mediaDao.markDiscarded(asset.id) }
        runCatching {
            val file = File(asset.filePath)
            // A synced asset with a server object keeps its bytes under a ".pending-delete" name
            // instead of being deleted; any exception from the file step is caught and ignored.
            if (remoteAsset) file.renameTo(File("${asset.filePath}.pending-delete")) else file.delete()
        }
    }

    suspend fun deleteProjectAssets(project: ProjectEntity) {
        database.withTransaction { projectDao.markAssetsDeleted(project.id) }
        // Deletes the parent of the project's media directory recursively, and only when it
        // exists; this runs after the rows are marked deleted.
        mediaAssetDir(context, project.id).parentFile?.takeIf { it.exists() }?.deleteRecursively()
    }

    suspend fun getOrCreateSession(projectId: String, siteId: String?): CaptureSessionEntity {
        // The open session is reused only when its site matches, null matching null; any other
        // site closes it and starts a new one, so a project has at most one open session after
        // this call.
        val active = sessionDao.active(projectId)
        if (active != null && active.siteId == siteId) return active
        if (active != null) {
            sessionDao.close(active.id, System.currentTimeMillis())
        }
        val now = System.currentTimeMillis()
        // The name carries a stamp made from the same now that is stored as the start time.
        val session = CaptureSessionEntity(
            newId(),
            projectId,
            siteId,
            "Field Session " + sessionStamp(now),
            now
        )

        sessionDao.insert(session)
        return session
    }

    suspend fun createObservation(
        projectId: String,
        title: String,
        description: String,
        severity: String,
        primaryMediaId: String?,
        status: String,
        reportedBy: String
    ): ObservationEntity {
        val now = System.currentTimeMillis()
        // Category, assignedTo and dueAt are not parameters, so the entity's own defaults fill
        // them and those defaults go into the payload below.
        val observation = ObservationEntity(
            id = newId(), projectId = projectId, primaryMediaId = primaryMediaId,
            title = title, description = description, severity = severity, status = status,
            reportedBy = reportedBy, createdAt = now, updatedAt = now
        )
        observationDao.insert(observation)
        queueDispatcherPayload(JSONObject().put("id", observation.id).put("projectId", observation.projectId)
            .put("primaryMediaId", observation.primaryMediaId ?: "").put("title", observation.title)
            .put("description", observation.description).put("category", observation.category)
            .put("severity", observation.severity).put("status", observation.status)
            .put("assignedTo", observation.assignedTo).put("reportedBy", observation.reportedBy)
            .put("dueAt", observation.dueAt ?: JSONObject.NULL)
            .put("createdAt", observation.createdAt).put("updatedAt", observation.updatedAt))
        return observation
    }

    /**
     * The numeric recommendations are stored as strings, since putPreferenceString is the only
     * setter used for them.
     */
    fun applyRetentionPolicy(policy: FieldPolicy) {
        putPreferenceBoolean(KEY_POLICY_ALLOW_EDITING, policy.allowImageEditing)
        putPreferenceBoolean(KEY_POLICY_ALLOW_REDACTION, policy.allowRedaction)
        putPreferenceBoolean(KEY_POLICY_ALLOW_ORIGINAL_EXPORT, policy.allowOriginalExport)
        putPreferenceBoolean(KEY_POLICY_ALLOW_TRIPS, policy.allowTripRecording)
        putPreferenceBoolean(KEY_POLICY_ALLOW_LOCATION, policy.allowLiveLocation)
        putPreferenceBoolean(KEY_POLICY_REQUIRE_TRIP_START, policy.requireExplicitTripStart)
        putPreferenceString(KEY_TRIP_RETENTION_DAYS, policy.recommendedTripRetentionDays.toString())
        putPreferenceString(KEY_ARRIVAL_RADIUS_METERS, policy.recommendedArrivalRadiusMeters.toString())
    }

    /**
     * Every active trip gets the same end time, read once.
     */
    suspend fun closeActiveTrips() = tripDao.closeAllActive(System.currentTimeMillis())

    /**
     * Tokens are overwritten with empty strings instead of removed; dispatcherApiToken treats a
     * blank stored value as absent.
     */
    fun clearDispatcherCredentials() {
        secureStore.putString("dispatcher_api_token", "")
        secureStore.putString("dispatcher_refresh_token", "")
        putPreferenceString("pref_dispatcher_access_expires_at", "0")
        putPreferenceString("pref_server_managed_identity", "false")
        putPreferenceString("pref_user_role", "UNSET")
        putPreferenceString("pref_organization_id", "")
        putPreferenceString("pref_organization_code", "")
    }

    suspend fun endTrip(tripId: String, cancelled: Boolean) {
        // An unknown trip id returns at once, without changing the team status.
        val trip = tripDao.trip(tripId) ?: return
        val now = System.currentTimeMillis()
        val status = if (cancelled) "CANCELLED" else "COMPLETED"
        tripDao.update(trip.copy(status = status, endedAt = now, updatedAt = now))
        // Runs after the trip row is updated and resets status to AVAILABLE with no project,
        // location or site.
        upsertTeamStatus("AVAILABLE", null, null, null, null, "Trip recording ended")
    }

    suspend fun pauseStaleTrip(afterMillis: Long): TripEntity? {
        val trip = tripDao.activeTripSync() ?: return null
        // Only a RECORDING trip idle for at least afterMillis is paused; for example with
        // afterMillis of 600000 and updatedAt eleven minutes ago it becomes PAUSED, while any
        // other active trip comes back unchanged.
        return if (trip.status == "RECORDING" && System.currentTimeMillis() - trip.updatedAt >= afterMillis) {
            val paused = trip.copy(status = "PAUSED", updatedAt = System.currentTimeMillis())
            tripDao.update(paused)
            paused
        } else trip
    }

    suspend fun deleteReport(report: ReportEntity) {
        reportDao.markTrashed(report)
        // File errors are caught, so a missing report file does not stop the call after the row is
        // trashed.
        runCatching {
            val file = File(report.filePath)
            file.delete()
            // Removes the sibling assets folder named after the report; for example report.pdf has
            // its folder report_assets in the same directory.
            File(file.parentFile, "${file.nameWithoutExtension}_assets").deleteRecursively()
        }
    }

    suspend fun purgeTrashedItems(retentionDays: Int): Int {
        // Zero or negative retentionDays are raised to one day, so the cutoff is at least
        // 86,400,000 ms before now; for example 30 days gives now minus 2,592,000,000 ms.
        val cutoff = System.currentTimeMillis() - retentionDays.coerceAtLeast(1).toLong() * 86_400_000L
        var purged = 0
        // A null trashedAt becomes Long.MAX_VALUE, which never passes the cutoff check, so rows
        // without a trash time are kept.
        mediaDao.trashed().filter { (it.trashedAt ?: Long.MAX_VALUE) <= cutoff }.forEach {
            discardMediaFile(it)
            purged++
        }
        siteDao.trashed().filter { (it.trashedAt ?: Long.MAX_VALUE) <= cutoff }.forEach {
            database.withTransaction { siteDao.forceDelete(it) }
            purged++
        }
        // Projects are handled last, and for them only their files are removed and their assets
        // marked; every media item, site and project handled adds one to the count.
        projectDao.trashed().filter { (it.trashedAt ?: Long.MAX_VALUE) <= cutoff }.forEach { deleteProjectAssets(it); purged++ }
        return purged
    }

    suspend fun restoreSite(site: SiteEntity) {
        // error throws IllegalStateException when the project is missing or still trashed, so the
        // site row stays unchanged.
        projectDao.getProjectById(site.projectId)?.takeIf { !it.isTrashed }
            ?: error("Restore the project before restoring this site.")
        siteDao.restore(site.id)
    }

    fun setActiveSiteId(siteId: String?) {
        preferences.edit().putString(KEY_ACTIVE_SITE_ID, siteId).apply()
    }

    // Moves a token still kept in plain preferences into the secure store.
    fun dispatcherApiToken(): String {
        // A blank value in the secure store counts as absent, so a token cleared by
        // clearDispatcherCredentials moves on to the legacy lookup.
        val stored = secureStore.getString("dispatcher_api_token", "").takeUnless { it.isBlank() }
        if (stored != null) return stored
        val legacy = preferences.getString("pref_dispatcher_api_token", "") ?: ""
        // The old preference is removed only after the value has been written to the secure store;
        // when neither store has a token, the empty string is returned.
        if (legacy.isNotBlank()) {
            secureStore.putString("dispatcher_api_token", legacy)
            preferences.edit().remove("pref_dispatcher_api_token").apply()
        }
        return legacy
    }

    /**
     * Not synchronized, so two threads that both find the id blank could each write a different
     * UUID, and the last write would win.
     */
    fun getOrCreateMemberId(): String {
        var memberId = getStringPreference("pref_member_id", "")
        if (memberId.isBlank()) {
            memberId = UUID.randomUUID().toString()
            putPreferenceString("pref_member_id", memberId)
        }
        return memberId
    }

    /** The stored member id; "" until getOrCreateMemberId makes one. */
    fun getMemberId(): String = getStringPreference("pref_member_id", "")

    /**
     * getString may return null, so the default is applied a second time to give a non-null
     * String.
     */
    fun getStringPreference(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    /**
     * The keys shared by the active project and site methods and by applyRetentionPolicy; changing
     * a value makes earlier stored settings unreadable under the new name.
     */
    companion object {
        private const val KEY_ACTIVE_PROJECT_ID = "active_project_id"
        private const val KEY_ACTIVE_SITE_ID = "active_site_id"
        private const val KEY_POLICY_ALLOW_EDITING = "policy_allow_image_editing"
        private const val KEY_POLICY_ALLOW_REDACTION = "policy_allow_redaction"
        private const val KEY_POLICY_ALLOW_ORIGINAL_EXPORT = "policy_allow_original_export"
        private const val KEY_POLICY_ALLOW_TRIPS = "policy_allow_trip_recording"
        private const val KEY_POLICY_ALLOW_LOCATION = "policy_allow_live_location"
        private const val KEY_POLICY_REQUIRE_TRIP_START = "policy_require_explicit_trip_start"
        private const val KEY_TRIP_RETENTION_DAYS = "pref_trip_retention_days"
        private const val KEY_ARRIVAL_RADIUS_METERS = "policy_arrival_radius_meters"
    }

    // Reads the payload's id and revision but queues nothing itself.
    suspend fun queueDispatcherPayload(json: JSONObject) {
        json.optString("id").isBlank()
        json.optLong("revision", 1L)
        warmUp()
    }

    /**
     * attempts is read from the stored row and capped at 8; this method does not increase it
     * itself.
     */
    suspend fun scheduleOutboxRetry(id: String, error: String, statusCode: Int?) {
        val now = System.currentTimeMillis()
        val existing = dispatcherOutboxDao.find(id)
        val attempt = (existing?.attempts ?: 0).coerceAtMost(8)
        // 400 and 403 are final, 401 and 409 wait, and any other code, null included, is retried.
        val state = when (statusCode) {
            400, 403 -> OutboxState.DEAD_LETTER
            401, 409 -> OutboxState.BLOCKED
            else -> OutboxState.RETRYING
        }
        // Exponential backoff from 5 seconds, capped at one hour.
        val nextAttempt = if (state != OutboxState.RETRYING) Long.MAX_VALUE else now + (5_000L * (1L shl attempt.coerceIn(0, 8))).coerceAtMost(3_600_000L)
        // The error text is cut to its first 500 characters before it is stored.
        dispatcherOutboxDao.reschedule(now, error.take(500), state.name, nextAttempt, statusCode, id)
    }

    /**
     * Satisfies LocalStore by passing straight through to scheduleOutboxRetry with the same
     * arguments.
     */
    override suspend fun recordOutboxFailure(id: String, error: String, statusCode: Int?) = scheduleOutboxRetry(id, error, statusCode)

    override suspend fun getMediaAsset(mediaId: String) = mediaDao.findById(mediaId)

    /**
     * Passes no server object id, so setMediaTransferState's null default goes to the DAO.
     */
    override suspend fun updateMediaTransfer(mediaId: String, transferState: String, transferError: String) =
        setMediaTransferState(mediaId, transferState, transferError)
}
