package unnamed

import com.selnora.vdrscopepro.data.local.CaptureSessionEntity

/**
 * Capture sessions (table capture_sessions). Served by SessionTripDaoImpl with kind 9.
 */
interface SessionDao {
    /** The project's open session (endedAt null), the newest first; null when there is none. */
    suspend fun active(projectId: String): CaptureSessionEntity?

    suspend fun close(id: String, endedAt: Long)

    suspend fun insert(session: CaptureSessionEntity)
}
