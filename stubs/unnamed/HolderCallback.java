// Stand-in for a ConfigHolder initializer (R8-merged, the int picks the case); case 25 gets the input method manager of the holder's view.
package unnamed;

import android.content.Context;
import android.view.View;

public class HolderCallback implements Provider {
    public final ConfigHolder holder;
    public final int kind;

    public HolderCallback(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((View) holder.payload).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
