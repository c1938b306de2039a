// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composition local: consume gives the value a provider around the body gives, else the default. */
public class CompositionLocalKey {
    public final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** provides: this local with value, for a provider. */
    public StyleBinding provides(Object value) {
        return new StyleBinding(this, value);
    }
}
