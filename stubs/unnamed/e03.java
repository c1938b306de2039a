// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.Companion under its R8 name: b is the empty modifier. */
public interface e03 extends h03 {
    e03 b = ModifierCompanion.INSTANCE;
}
