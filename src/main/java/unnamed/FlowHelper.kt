package unnamed

import com.selnora.vdrscopepro.data.local.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Room's createFlow over a query block: the block runs once at collection and again each time one
 * of the tables changes, off the main thread.
 */
object FlowHelper {
    fun <R> create(database: AppDatabase, tables: Array<String>, block: suspend (AppDatabase) -> R): CombinedFlow =
        CombinedFlow(database.invalidationTracker.createFlow(*tables).map { block(database) }.flowOn(Dispatchers.IO))
}
