// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.spacedBy under another name. */
public final class SpacingConfig extends SpacedArrangement {
    public SpacingConfig(float space, boolean rtlMirror, Errors alignment) {
        super(space, rtlMirror, alignment);
    }
}
