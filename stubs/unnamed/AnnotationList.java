// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** SnapshotStateList under the name the code gives its annotation lists. */
public abstract class AnnotationList extends androidx.compose.runtime.snapshots.SnapshotStateList<Object> {
}
