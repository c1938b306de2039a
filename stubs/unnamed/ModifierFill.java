// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ModifierFill {
    /** fillMaxWidth(fraction). */
    public static ModifierChain fraction(Modifier modifier, float fraction) {
        return new ModifierChain(modifier, Modifier.FILL_WIDTH, fraction);
    }

    /** heightIn(min, max); the views take the height their content needs. */
    public static ModifierChain sized(Modifier modifier, float min, float max, int defaults) {
        return new ModifierChain(modifier, Modifier.NONE);
    }
}
