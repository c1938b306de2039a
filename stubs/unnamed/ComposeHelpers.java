// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Small helpers the editor calls: the node key-hash setter pair and a string join. */
public final class ComposeHelpers {
    public static void setCompositeKey(int keyHash, ComposerCore composer, ComposerFieldKey key, ComposerCore composer2, ComposerModifier op) {
        ComposerSetter.set(key, composer, keyHash);
        ComposerSetter.apply(composer2, op);
    }

    public static String concat(StringBuilder builder, String separator, String value) {
        return builder.append(separator).append(value).toString();
    }
}
