// Stand-in for the action a CleanupReference keeps; no members are called.
package unnamed;

public class CleanupAction {
}
