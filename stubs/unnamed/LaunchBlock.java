// Stand-in for the coroutine ConfigHolder launches to animate a zoom (R8-merged, the int picks the case); the animation is not in this build.
package unnamed;

import kotlin.jvm.functions.Function2;

public class LaunchBlock implements Function2<Object, Object, Object> {
    public final ConfigHolder holder;
    public final int kind;

    public LaunchBlock(ConfigHolder holder, Object continuation, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("not in this build");
    }
}
