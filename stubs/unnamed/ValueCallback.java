// Stand-in for a Kotlin function type (T) -> Any? under the names the code uses.
package unnamed;

public interface ValueCallback {
    Object invoke(Object value);

    /** Whether the pointer went up in this change. */
    static boolean isUp(TouchSample change) {
        return !change.getPressed() && change.getPreviousPressed();
    }
}
