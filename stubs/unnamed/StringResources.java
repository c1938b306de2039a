// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** stringResource(id). */
public final class StringResources {
    public static String get(int id, ComposerCore composer) {
        return composer.context().getResources().getString(id);
    }
}
