// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.spacedBy under its R8 name (SpacedArrangement). */
public final class wm extends SpacedArrangement {
    public wm(float space, boolean rtlMirror, kh1 alignment) {
        super(space, rtlMirror, alignment);
    }
}
