// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composable body with a receiver scope, called with (receiver, composer, changed); implementers override invoke or compose. */
public interface ComposeLambda3 {
    default Object invoke(Object receiver, Object composer, Object changed) {
        return compose(receiver, composer, changed);
    }

    default Object compose(Object receiver, Object composer, Object changed) {
        return invoke(receiver, composer, changed);
    }
}
