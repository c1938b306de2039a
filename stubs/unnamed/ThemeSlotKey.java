// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A setter key under another name. */
public final class ThemeSlotKey extends ComposerFieldKey {
    ThemeSlotKey(int field) {
        super(field);
    }
}
