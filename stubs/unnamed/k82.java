// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ImageVector under its R8 name: only its name, as the icons are shown as plain views. */
public final class k82 implements ToolIcon {
    public final String name;

    public k82(String name) {
        this.name = name;
    }
}
