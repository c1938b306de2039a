// Stand-in for a function adapter (R8-merged, the int picks the case): it applies its handler.
package unnamed;

import java.util.function.Function;

public class FunctionAdapter {
    public final Function<Object, Object> handler;
    public final int kind;

    public FunctionAdapter(ResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public Object applyConverted(Object value) {
        return handler.apply(value);
    }
}
