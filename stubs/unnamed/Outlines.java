// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Outlined helpers: the composite key hash of a node, and a string template. */
public final class Outlines {
    public static void applyCompositeKeyHash(int hash, ComposerCore composer, mf setHash, ComposerCore composer2, ComposerModifier apply) {
        ComposeNodeHelpers.updateCompositeHash(hash, composer, (ComposerFieldKey) setHash, composer2, apply);
    }

    public static String concat(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
