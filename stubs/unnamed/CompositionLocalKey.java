// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composition local; nothing provides values, so consume gives the default (or what the key reads from the host view). */
public class CompositionLocalKey {
    public final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value consume gives in composer: the default, unless a key reads it from the host. */
    public Object valueIn(ComposerCore composer) {
        return defaultValue;
    }
}
