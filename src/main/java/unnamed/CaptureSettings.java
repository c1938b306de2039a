package unnamed;

/** How pictures are taken: at high resolution when the pref_high_res setting is on. */
public final class CaptureSettings {
    public final boolean highResolution;

    public CaptureSettings(boolean highResolution) {
        this.highResolution = highResolution;
    }
}
