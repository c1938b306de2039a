// Stand-in for a Kotlin function type (T) -> Any? under the names the code uses.
package unnamed;

/** Function1 under its R8 name (ValueCallback). */
public interface rv1 extends ValueCallback, KotlinFunction {
    /** Implementers override invoke or g (KotlinFunction); each reaches the other. */
    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
