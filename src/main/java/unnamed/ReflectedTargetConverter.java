/*
 * Registers nested bindings for ReflectedTarget with ConfigRegistry when the class is initialised,
 * and provides a Converter whose accept never completes normally.
 */
package unnamed;

public final class ReflectedTargetConverter implements Converter {
    public static final ReflectedTargetConverter INSTANCE = new ReflectedTargetConverter();

    static {
        // The static block runs once, on first use of the class. It builds three bind layers
        // around a Resolver, applying indices 2 and then 3 from the inside out.
        ConfigRegistry.register(ConfigRegistry.bind(ReflectedTarget.class, ConfigRegistry.bindIndex(ConfigRegistry.bind(ReflectedTarget.class, ConfigRegistry.bindIndex(ConfigRegistry.bind(ReflectedTarget.class, new Resolver(1)), 2)), 3)));
    }

    // Always fails: a null value throws, any other value is rejected.
    @Override
    public final void accept(Object obj, Object target) {
        if (obj == null) {
            // If target is not a ConverterContext, this cast throws ClassCastException before
            // throw null can raise NullPointerException.
            ConverterContext context = (ConverterContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
