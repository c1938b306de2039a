package com.selnora.vdrscopepro.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.selnora.vdrscopepro.VdrScopeApplication

/**
 * The daily "field-data-maintenance" work: purges trash past the retention days, moves media files
 * into their project folders and checks every file against its recorded hash, logging the result.
 * Each step is independent; a failure does not stop the next one.
 */
class MaintenanceWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val container = (applicationContext as VdrScopeApplication).container
        val repository = container.repository()
        runCatching {
            repository.purgeTrashedItems(repository.getStringPreference("pref_trip_retention_days", "90").toIntOrNull() ?: 90)
        }
        runCatching { repository.relocateMediaFiles() }
        runCatching {
            val report = repository.verifyMediaIntegrity()
            container.eventLogger.value.record(
                "media_integrity_check",
                if (report.ok) "success" else "failed",
                (report.missingFiles + report.hashMismatches).toLong()
            )
        }
        return Result.success()
    }
}
