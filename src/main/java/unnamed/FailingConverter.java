/*
 * Singleton converter whose accept rejects every input by throwing. Loading the class also
 * registers a type adapter factory for ObjectTypeKey.
 */
package unnamed;

public final class FailingConverter implements Converter {
    public static final FailingConverter INSTANCE = new FailingConverter();

    static {
        ConfigRegistry.register(ConfigRegistry.entry(ObjectTypeKey.class, new TypeAdapterFactory(1)));
    }

    // Never succeeds: a null value throws NullPointerException, any other value ClassCastException
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // The cast runs first, so a null value with a context that is not a ConverterSource
            // throws ClassCastException rather than NullPointerException.
            ConverterSource source = (ConverterSource) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
