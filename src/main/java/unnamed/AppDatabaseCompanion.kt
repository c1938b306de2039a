/*
 * Opens the Room database stored in field_data.db, handing Room ten migrations so an existing file
 * at any version from 1 to 10 is stepped up to version 11.
 */
package unnamed

import android.content.Context

import androidx.room.Room

import com.selnora.vdrscopepro.data.local.AppDatabase

/** AppDatabase's companion: builds the app's one database file with the declared migration chain. */
class AppDatabaseCompanion {
    /**
     * Passes the application context so the database holds no Activity context. Room runs
     * migrations in sequence: a version-8 file goes 8 to 9, 9 to 10, then 10 to 11.
     */
    fun build(context: Context): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "field_data.db")
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11
            )
            .build()
}
