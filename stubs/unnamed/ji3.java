// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** An int state under its R8 name (IntState to the Kotlin readers); g() reads it. */
public interface ji3 {
    int getIntValue();

    void setIntValue(int value);

    default int g() {
        return getIntValue();
    }
}
