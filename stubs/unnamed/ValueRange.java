// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ClosedFloatingPointRange: a slider's range from start to end. */
public final class ValueRange {
    public final float start;
    public final float end;

    public ValueRange(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
