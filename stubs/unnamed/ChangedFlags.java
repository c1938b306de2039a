// Stand-in for Compose's updateChangedFlags under ContentWrapper's name (kh8.a).
package unnamed;

public final class ChangedFlags {
    public static int updateChangedFlags(int flags) {
        return kh8.a(flags);
    }
}
