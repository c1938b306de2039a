// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** updateChangedFlags under its R8 name: nothing skips here, so the flags pass through. */
public final class kh8 {
    public static int a(int flags) {
        return flags;
    }
}
