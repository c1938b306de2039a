// Stand-in for a Kotlin function type (A, B) -> Any? that also serves as a composable body.
package unnamed;

/** A Kotlin Function2 (A, B) -> Any? whose implementers override d; as a composable body it is called through invoke. */
public interface ComposableFunction2 extends ComposableContent {
    Object d(Object obj, Object obj2);

    @Override
    default Object invoke(Object composer, Object changed) {
        return d(composer, changed);
    }
}
