// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.selnora.vdrscopepro.data.local.ObservationEntity;

import java.util.List;

/**
 * The alignment lambda of spacedBy under another name; also Kotlin's require failures (fail); also
 * the report job's database calls (runInTransaction: Room's DBUtil on the connection, blocking, so
 * the job calls it off the main thread).
 */
public class Assertions extends AlignmentFunction {
    public Assertions(int kind) {
        super(kind);
    }

    public static void fail() {
        fail("Failed requirement.");
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static List<ObservationEntity> runInTransaction(RoomDatabase db, boolean isReadOnly, boolean inTransaction, ProjectRecordQuery query) {
        return (List<ObservationEntity>) DBUtil.performBlocking(db, isReadOnly, inTransaction, query);
    }

    public static void runInTransaction(RoomDatabase db, boolean isReadOnly, boolean inTransaction, SaveReportAction write) {
        DBUtil.performBlocking(db, isReadOnly, inTransaction, write);
    }
}
