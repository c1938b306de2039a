// Stand-in for a ConfigHolder callback (R8-merged, the int picks the case); its cases are not in this build.
package unnamed;

import java.util.function.Function;

public class ResultHandler implements Function<Object, Object> {
    public final ConfigHolder holder;
    public final int kind;

    public ResultHandler(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException("not in this build");
    }
}
