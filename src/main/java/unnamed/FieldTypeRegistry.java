package unnamed;

public final class FieldTypeRegistry implements Converter {
    public static final FieldTypeRegistry INSTANCE = new FieldTypeRegistry();

    static {
        ConfigRegistry.register(ConfigRegistry.entry(RegisteredFieldType.class,
                ConfigRegistry.at(ConfigRegistry.entry(RegisteredFieldType.class, ConfigRegistry.at(ConfigRegistry.entry(RegisteredFieldType.class,
                        ConfigRegistry.at(ConfigRegistry.entry(RegisteredFieldType.class,
                                ConfigRegistry.at(ConfigRegistry.entry(RegisteredFieldType.class, new Resolver(1)), 2)), 3)), 4)), 5)));
    }

    // Every call ends in an exception: a null value fails after the context cast, any other value is rejected.
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ConverterContext target = (ConverterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
