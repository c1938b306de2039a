// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class StateValues {
    /** Whether a Boolean state holds true. */
    public static boolean isTrue(MutableValue state) {
        return Boolean.TRUE.equals(state.getValue());
    }
}
