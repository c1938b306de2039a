// Stand-in for a Kotlin function type (A, B) -> Any? under the names the code uses.
package unnamed;

/** Function2 under its R8 name: implementers override d; as a composable body it is called through invoke. */
public interface fw1 extends ComposableContent {
    Object d(Object obj, Object obj2);

    @Override
    default Object invoke(Object composer, Object changed) {
        return d(composer, changed);
    }
}
