package unnamed;

/** What a ZIP package holds beside its CSV: the latest report and, with includeMedia, the evidence files. */
public final class ZipSource {
    public final boolean includeMedia;

    public ZipSource(boolean includeMedia) {
        this.includeMedia = includeMedia;
    }
}
