// Stand-in for ML Kit's barcode scanner options; ConfigHolder names only the type.
package unnamed;

public class BarcodeOptions {
}
