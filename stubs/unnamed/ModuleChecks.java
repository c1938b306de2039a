// Stand-in for ML Kit's bundled-module check; the model is never bundled here.
package unnamed;

public final class ModuleChecks {
    public static boolean isBundled() {
        return false;
    }
}
