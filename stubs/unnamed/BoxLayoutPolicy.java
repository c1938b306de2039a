// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A box's measure policy: a node with it is shown as a FrameLayout. */
public final class BoxLayoutPolicy {
}
