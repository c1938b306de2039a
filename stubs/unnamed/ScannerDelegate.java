// Stand-in for ML Kit's scanner delegate; ConfigHolder names only the type.
package unnamed;

public class ScannerDelegate {
}
