// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class PaddingSpec implements tg3 {
    public final float start, top, end, bottom;

    public PaddingSpec(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
