/*
 * Registers nested field bindings for RegisteredType with ConfigRegistry when the class is
 * initialised, and provides a Converter whose accept never completes normally.
 */
package unnamed;

public final class RegisteredTypeConverter implements Converter {
    public static final RegisteredTypeConverter INSTANCE = new RegisteredTypeConverter();

    static {
        // The static block runs once, on first use of the class. It wraps a RegistrationFactory in
        // four bindField layers, with field indices 2, 3 and 4 applied from the inside out.
        ConfigRegistry.register(ConfigRegistry.bindField(RegisteredType.class, ConfigRegistry.bindFieldIndex(ConfigRegistry.bindField(RegisteredType.class, ConfigRegistry.bindFieldIndex(ConfigRegistry.bindField(RegisteredType.class, ConfigRegistry.bindFieldIndex(ConfigRegistry.bindField(RegisteredType.class, new RegistrationFactory(1)), 2)), 3)), 4)));
    }

    // Always fails: a null value throws, any other value is rejected.
    @Override
    public final void accept(Object obj, Object target) {
        if (obj == null) {
            // If target is not a ConverterContext, this cast throws ClassCastException instead of
            // the NullPointerException from throw null.
            ConverterContext context = (ConverterContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
