// Stand-in for the owner a CleanupReference watches; no members are called.
package unnamed;

public class CleanableOwner {
}
