// Stand-in for the Compose runtime type under its real name (no Compose jar is on the class path).
package androidx.compose.runtime.snapshots;

import java.util.List;

/** A list whose writes the composition observes; open so the code's own lists can extend it. */
public abstract class SnapshotStateList<T> implements List<T> {
}
