// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A setter key under the options and branding panels' name: writes one property of the current node. */
public class NodeUpdater extends ComposerFieldKey {
    NodeUpdater(int field) {
        super(field);
    }
}
