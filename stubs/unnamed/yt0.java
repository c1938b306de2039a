// Stand-in for Kotlin's ContinuationImpl under its R8 name (the real class).
package unnamed;

public abstract class yt0 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public yt0(wt0 completion) {
        super(completion);
    }
}
