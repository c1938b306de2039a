package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * One link of AppDatabase's migration chain; lambdaId names the body that would migrate it.
 * The statements of schema versions 1 to 10 are not in this code, so no link can upgrade a stored
 * database: each one refuses, and Room reports the failed open instead of using a wrong schema.
 */
public final class VersionMigration extends Migration {
    public final int lambdaId;

    public VersionMigration(int startVersion, int endVersion, int lambdaId) {
        super(startVersion, endVersion);
        this.lambdaId = lambdaId;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        throw new IllegalStateException("Upgrading the database from version " + startVersion
                + " to " + endVersion + " is not supported");
    }
}
