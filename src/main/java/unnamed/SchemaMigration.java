package unnamed;

import androidx.room.migration.Migration;

/**
 * Room's Migration under the name AppDatabase declares its migration chain with.
 */
public abstract class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
