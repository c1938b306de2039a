package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlinx.coroutines.flow.Flow;

/** Room's createFlow: the query re-runs whenever one of the tables changes. */
public final class RoomFlows {
    private RoomFlows() {
    }

    public static Flow createFlow(RoomDatabase database, String[] tables, TableLambda query) {
        return FlowUtil.createFlow(database, false, tables, query);
    }
}
