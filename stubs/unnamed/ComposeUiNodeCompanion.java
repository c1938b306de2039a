// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ComposeUiNode.Companion; its members are on rp0. */
public final class ComposeUiNodeCompanion {
    public static final ComposeUiNodeCompanion INSTANCE = new ComposeUiNodeCompanion();
}
