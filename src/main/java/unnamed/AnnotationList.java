package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;

/**
 * A snapshot state list: the editor's annotations and their undo and redo stacks, and the records
 * handed to an export (the project's findings, its reports).
 */
public class AnnotationList extends SnapshotStateList<Object> implements EventChannel {
    public AnnotationList() {
    }

    public AnnotationList(Collection<?> items) {
        super(items);
    }
}
