/*
 * Keeps the list entries whose projectId equals the given project's id and returns them in a new
 * list, leaving the input list as it was.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.ReportEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/** The combine step that keeps the active project's entries: case 0 media, 1 reports. No project gives an empty list. */
public final class ActiveProjectFilter implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public ActiveProjectFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object list, Object project, Object continuation) {
        ArrayList<Object> kept = new ArrayList<>();
        if (project == null) {
            return kept;
        }
        String projectId = ((ProjectEntity) project).getId();
        for (Object entry : (List) list) {
            // kind picks the cast: 0 reads MediaAssetEntity, any other value ReportEntity.
            // Example: for project p1 and entries in p1, p2 and p1, the first and third are kept.
            String entryProjectId = kind == 0 ? ((MediaAssetEntity) entry).getProjectId() : ((ReportEntity) entry).getProjectId();
            if (projectId.equals(entryProjectId)) {
                kept.add(entry);
            }
        }
        return kept;
    }
}
