package unnamed;

public final class RegisteredRecordConverter implements Converter {
    public static final RegisteredRecordConverter instance;

    /**
     * Always throws, as in RegisteredModelConverter. A non-null value gives ClassCastException, and a
     * null value gives NullPointerException from throw null, unless context fails its cast first.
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
        // The registrations below nest four levels with arguments 2, 3 and 4. A throw there fails
        // class initialisation.
        instance = new RegisteredRecordConverter();

        ConfigRegistry.p(ConfigRegistry.j(
                RegisteredRecord.class,
                ConfigRegistry.o(ConfigRegistry.j(
                        RegisteredRecord.class,
                        ConfigRegistry.o(ConfigRegistry.j(
                                RegisteredRecord.class,
                                ConfigRegistry.o(ConfigRegistry.j(
                                        RegisteredRecord.class,
                                        new RecordAccessor(1)
                                ), 2)
                        ), 3)
                ), 4)
        ));
    }
}
