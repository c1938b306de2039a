package unnamed

import com.selnora.vdrscopepro.data.local.NavigationSessionEntity

/** navigation_sessions. */
interface NavigationSessionDao {
    /** The active session (no endedAt), the latest started first; null when there is none. */
    fun all(): NavigationSessionEntity?
}
