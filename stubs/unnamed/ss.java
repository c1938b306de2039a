// Stand-in for CameraX camera-pipe's camera factory dependencies (obfuscated ss); only the members ActionRunner uses.
package unnamed;

public class ss {
    /** The lazily made camera pipe (an fs4 holding an la0). */
    public Object b;
    /** The camera interop config (qd0). */
    public Object e;
    /** The camera availability monitor (u80). */
    public Object f;
}
