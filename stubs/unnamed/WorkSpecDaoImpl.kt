// WorkManager's generated DAO classes under the names UpdateWorkSpecRunnable casts to, with the members it uses,
// and the statements it runs through them. The whole-spec update is not in this build.
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTagDao

interface WorkSpecDaoImpl : WorkSpecDao {
    val db: RoomDatabase

    fun updateLastEnqueueTime(id: String, time: Long) = setLastEnqueueTime(id, time)
}

interface WorkTagDaoImpl : WorkTagDao {
    val db: RoomDatabase
}

interface WorkProgressDaoImpl : WorkProgressDao {
    val db: RoomDatabase
}

/** Case 1: updates the whole work spec. */
class WorkSpecDaoStatement(val dao: WorkSpecDaoImpl, val spec: WorkSpec, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection): Unit = throw UnsupportedOperationException("not in this build")
}

/** Case 3: deletes the work spec's tags. */
class WorkTagDaoStatement(val id: String, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = execute(connection, "DELETE FROM worktag WHERE work_spec_id=?", id)
}

/** Case 21: deletes the work spec's progress. */
class IdStatement(val id: String, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = execute(connection, "DELETE from WorkProgress where work_spec_id=?", id)
}

private fun execute(connection: SQLiteConnection, sql: String, id: String) {
    connection.prepare(sql).use {
        it.bindText(1, id)
        it.step()
    }
}
