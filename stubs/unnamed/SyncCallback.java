// Stand-in for a value SyncToggleHandler hands on; no members are called.
package unnamed;

public class SyncCallback {
}
