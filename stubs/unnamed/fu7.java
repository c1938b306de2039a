// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier materialization under its R8 name (LayoutModifierFactory). */
public final class fu7 {
    public static h03 c(ComposerCore composer, h03 modifier) {
        return LayoutModifierFactory.materialize(composer, (Modifier) modifier);
    }
}
