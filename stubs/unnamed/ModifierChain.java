// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier under another name; every Modifier is one. */
public interface ModifierChain extends h03 {
}
