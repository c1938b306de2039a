package unnamed

import androidx.room.RoomDatabase

/** chat_messages. The message count is observed through the database directly. */
interface ChatMessageDao {
    val database: RoomDatabase
}
