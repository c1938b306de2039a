// Stand-in for the suspend function SuspendedInvokeState resumes; its body is not in this build.
package unnamed;

public final class SyncStateMachine {
    public static Object process(Object a, Object b, Object c, Object d, Object e, Object f, Object g, SuspendedInvokeState state) {
        throw new UnsupportedOperationException("not in this build");
    }
}
