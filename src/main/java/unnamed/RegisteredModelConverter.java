package unnamed;

public final class RegisteredModelConverter implements Converter {
    public static final RegisteredModelConverter instance;

    /**
     * Never returns normally. A non-null value throws ClassCastException, and a null value reaches
     * throw null, which Java raises as NullPointerException.
     */
    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            // Only the argument's type is checked; a null target always fails.
            ConverterSource source = (ConverterSource) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // If the registration below throws, class initialisation fails and later use of the class
        // raises NoClassDefFoundError.
        instance = new RegisteredModelConverter();

        ConfigRegistry.p(ConfigRegistry.f(
                RegisteredModel.class,
                ConfigRegistry.k(ConfigRegistry.f(
                        RegisteredModel.class,
                        ConfigRegistry.k(ConfigRegistry.f(
                                RegisteredModel.class,
                                new ModelAccessor(1)
                        ), 2)
                ), 3)
        ));
    }
}
