// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Spacer: an empty box that takes the size its modifier gives. */
public final class SpacerLayout {
    public static void a(ComposerCore composer, Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }
}
