// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composition local; nothing provides values yet, so consume gives the default. */
public class CompositionLocalKey {
    public final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
