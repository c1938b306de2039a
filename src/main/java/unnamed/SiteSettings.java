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
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        byte b;
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new SiteSettings();
        }
        if (i2 == 4) {
            return new MessageLiteBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (message == null) {
                b = 0;
            } else {
                b = 1;
            }
            this.memoizedIsInitialized = b;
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
