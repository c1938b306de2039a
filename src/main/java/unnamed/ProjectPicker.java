package unnamed;

import com.selnora.vdrscopepro.data.local.DailyRouteEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The combine step that picks the entry with the selected id from a list: case 0 a project, 1 a
 * site, 2 a daily route. No list entry with that id (or no id) gives null.
 */
public final class ProjectPicker implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public ProjectPicker(int arity, Object continuation, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object list, Object id, Object continuation) {
        for (Object entry : (List) list) {
            String entryId;
            switch (kind) {
                case 0:
                    entryId = ((ProjectEntity) entry).getId();
                    break;
                case 1:
                    entryId = ((SiteEntity) entry).getId();
                    break;
                default:
                    entryId = ((DailyRouteEntity) entry).getId();
                    break;
            }
            if (entryId.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
