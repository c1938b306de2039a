// Stand-in for Compose's vector path node under the name the code uses.
package unnamed;

/** One command of a vector path; kind tells its family (2: a curve). */
public abstract class PathSegment {
    public final int kind;

    protected PathSegment(int kind) {
        this.kind = kind;
    }
}
