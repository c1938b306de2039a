// Stand-in for kotlin.Function under the names the code uses.
package unnamed;

/** The common type of the function types pv1 and rv1. */
public interface KotlinFunction {
    /**
     * Function1.invoke under its R8 name: a one-argument function (ValueCallback) gets the value,
     * a composable body (ComposableContent) gets it as its first argument.
     */
    default Object g(Object value) {
        if (this instanceof ValueCallback) {
            return ((ValueCallback) this).invoke(value);
        }
        return ((ComposableContent) this).invoke(value, null);
    }
}
