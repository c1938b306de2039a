// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier under another R8 name. */
public interface rg3 extends h03 {
}
