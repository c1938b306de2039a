// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A colour as a composition local holds it (LocalContentColor). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
