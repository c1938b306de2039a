// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Spacer under another name. */
public final class Spacers {
    public static void spacer(ComposerCore composer, Modifier modifier) {
        SpacerLayout.a(composer, modifier);
    }
}
