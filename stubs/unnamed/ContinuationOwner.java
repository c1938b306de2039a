// Stand-in for the suspend function SuspendingContinuation resumes; its body is not in this build.
package unnamed;

public class ContinuationOwner {
    public Object resume(Object a, Object b, SuspendingContinuation continuation) {
        throw new UnsupportedOperationException("not in this build");
    }
}
