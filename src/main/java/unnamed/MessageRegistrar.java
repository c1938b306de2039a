/*
 * Registers RegisteredMessage entries with ConfigRegistry once, when the class initializes, and
 * exposes one shared instance whose accept always throws.
 */
package unnamed;

public final class MessageRegistrar implements Converter {
    public static final MessageRegistrar INSTANCE = new MessageRegistrar();

    static {
        ConfigRegistry.register(ConfigRegistry.entry(RegisteredMessage.class, ConfigRegistry.at(ConfigRegistry.entry(RegisteredMessage.class, new Resolver(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null obj reaches throw null, which raises NullPointerException after obj2 is cast.
        if (obj == null) {
            ConverterContext context = (ConverterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
