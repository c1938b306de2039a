// Stand-in for the Compose runtime type under its real name (no Compose jar is on the class path).
package androidx.compose.runtime;

public interface MutableFloatState {
    float getFloatValue();

    void setFloatValue(float value);
}
