package unnamed;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.List;

import kotlin.jvm.functions.Function6;

/** The combine step that gathers the active project, site, assignments, site visits and outbox into a NavigationState. */
public final class NavigationStateCombiner implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public NavigationStateCombiner(Object continuation) {
    }

    @Override
    public Object invoke(Object project, Object site, Object assignments, Object siteVisits, Object outbox, Object continuation) {
        return new NavigationState((ProjectEntity) project, (SiteEntity) site, (List) assignments, (List) siteVisits, (List) outbox);
    }
}
