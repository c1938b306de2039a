// Stand-in for the Compose runtime type under its real name (no Compose jar is on the class path).
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
