package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/** The combine step that gathers the active project's media, findings and reports into an AssignmentContent. */
public final class ReportLoader implements Function4<Object, Object, Object, Object, Object> {
    public ReportLoader(int arity, Object continuation) {
    }

    @Override
    public Object invoke(Object mediaAssets, Object findings, Object reports, Object continuation) {
        return new AssignmentContent((List) mediaAssets, (List) findings, (List) reports);
    }
}
