// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The composite-key-hash apply step under another name. */
public class NodeApplier extends ComposerModifier {
}
