// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment function of Arrangement.spacedBy under another name. */
public final class AlignmentLambda extends AlignmentFunction {
    public AlignmentLambda(int kind) {
        super(kind);
    }
}
