// Stand-in for the completion listener that closes a frame (R8-merged, the int picks the case).
package unnamed;

public class CloseOnComplete {
    public final FrameProxy frame;
    public final int kind;

    public CloseOnComplete(FrameProxy frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }
}
