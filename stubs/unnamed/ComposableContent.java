// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * A composable body called with (composer, changed flags). Implementers override invoke or render;
 * each delegates to the other, so either name reaches the body.
 */
public interface ComposableContent extends KotlinFunction {
    default Object invoke(Object composer, Object changed) {
        return render(composer, changed);
    }

    default Object render(Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
