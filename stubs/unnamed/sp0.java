// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ComposeUiNode.Companion under its R8 name; its members are on rp0. */
public final class sp0 {
    public static final sp0 o = new sp0();
}
