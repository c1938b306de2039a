// Stand-in for Compose's updateChangedFlags: nothing skips here, so the flags pass through.
package unnamed;

public final class ChangedFlags {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
