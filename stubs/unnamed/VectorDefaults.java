// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Vector defaults: a the default fill type. */
public final class VectorDefaults {
    public static final int a = 0;
}
