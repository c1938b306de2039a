// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class LayoutNodeSpec {
    public static final LayoutNodeSpec INSTANCE = new LayoutNodeSpec();
}
