package unnamed;

public final class RegisteredRecordConverter implements Converter {
    public static final RegisteredRecordConverter instance;

    /**
     * Always throws, as in RegisteredModelConverter. A non-null obj gives ClassCastException, and a null
     * obj gives NullPointerException from throw null, unless obj2 fails its cast first.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            // Only the argument's type is checked; a null target always fails.
            ConverterSource source = (ConverterSource) obj2;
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
