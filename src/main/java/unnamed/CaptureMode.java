package unnamed;

/**
 * The camera screen's capture modes. CaptureActionHandler dispatches on the ordinal: 0 photo,
 * 1 video, 2 barcode, 3 document scan, 4 text.
 */
public enum CaptureMode {
    PHOTO("Photo"),
    VIDEO("Video"),
    BARCODE("Barcode"),
    SCAN("Scan"),
    TEXT("Text");

    public final String label;

    CaptureMode(String label) {
        this.label = label;
    }
}
