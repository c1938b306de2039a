package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's createFlow under the name ProjectFlows.kt uses: a list query re-run on every change of its tables. */
object z38 {
    @Suppress("UNCHECKED_CAST")
    fun a(database: RoomDatabase, tables: Array<String>, query: (SQLiteConnection) -> Any?): Flow<List<Any?>> =
        createFlow(database, false, tables) { connection -> query(connection) as List<Any?> }
}
