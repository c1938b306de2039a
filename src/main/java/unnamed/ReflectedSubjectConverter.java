/*
 * Registers the bindings for ReflectedSubject with ConfigRegistry when the class is initialised,
 * and provides a Converter whose accept never completes normally.
 */
package unnamed;

public final class ReflectedSubjectConverter implements Converter {
    public static final ReflectedSubjectConverter INSTANCE = new ReflectedSubjectConverter();

    static {
        // The static block runs once, on first use of the class such as reading INSTANCE. It nests
        // two bindSetter calls around a Locator, with index 2 between them.
        ConfigRegistry.register(ConfigRegistry.bindSetter(ReflectedSubject.class, ConfigRegistry.bindSetIndex(ConfigRegistry.bindSetter(ReflectedSubject.class, new Locator(1)), 2)));
    }

    // Always fails: a null value throws, any other value is rejected.
    @Override
    public final void accept(Object obj, Object target) {
        if (obj == null) {
            // If target is not a ConverterContext, this cast throws ClassCastException before the
            // NullPointerException from throw null.
            ConverterContext context = (ConverterContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
