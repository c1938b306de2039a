// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** BoxScope: align places a child in its box (not shown: the child keeps its place). */
public final class ColorMixer {
    public static final ColorMixer INSTANCE = new ColorMixer();

    public Modifier align(Modifier modifier, Object alignment) {
        return modifier;
    }
}
