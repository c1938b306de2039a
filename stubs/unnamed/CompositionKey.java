// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composition local key under another name. */
public class CompositionKey extends CompositionLocalKey {
    public CompositionKey(Object defaultValue) {
        super(defaultValue);
    }
}
