/*
 * A protobuf-lite message holding a label and a scale, with one default instance registered when
 * the class loads. dynamicMethod dispatches on method minus one and returns the memoized flag,
 * message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class SiteSettings extends GeneratedMessageLite {
    private static final SiteSettings DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private String label = "";
    private float scale = 1.0f;

    static {
        SiteSettings siteSettings = new SiteSettings();
        DEFAULT_INSTANCE = siteSettings;
        GeneratedMessageLite.registerDefaultInstance(SiteSettings.class, siteSettings);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        byte initialized;
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (ordinal == 3) {
            return new SiteSettings();
        }
        if (ordinal == 4) {
            return new MessageLiteBuilder(DEFAULT_INSTANCE);
        }
        // Any other ordinal, such as 1 from method 2, stores 0 for a null message or 1 otherwise
        // in memoizedIsInitialized and returns null.
        if (ordinal != 5) {
            if (message == null) {
                initialized = 0;
            } else {
                initialized = 1;
            }
            this.memoizedIsInitialized = initialized;
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final float getScale() {
        return this.scale;
    }

    public final String getLabel() {
        return this.label;
    }
}
