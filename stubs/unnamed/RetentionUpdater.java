// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

/** FunctionReferenceImpl: a bound reference to a one-argument method of receiver. */
public abstract class RetentionUpdater implements InputCallback {
    public final Object receiver;
    public final String name;

    protected RetentionUpdater(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.name = name;
    }
}
