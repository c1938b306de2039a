/*
 * Singleton Converter whose accept throws for every input; loading the class registers a
 * TypeFactory(1) entry for ConvertedType in TypeRegistry.
 */
package unnamed;

public final class FailingHandler implements Converter {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        TypeRegistry.register(TypeRegistry.entry(ConvertedType.class, new TypeFactory(1)));
    }

    // Conversion is not supported; every call fails.
    @Override
    public void accept(Object value, Object ctx) {
        if (value == null) {
            // A ctx that is not a ConverterSource fails here with ClassCastException; otherwise
            // throw null raises NullPointerException.
            ConverterSource source = (ConverterSource) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
