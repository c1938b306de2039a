// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Decode options: the context, the target width and height, the precision and the extras. */
public class de3 {
    public final Context a;
    public final int b;
    public final int c;
    public final jo3 d;
    public final Map<b82, Object> extras = new HashMap<>();

    public de3(Context a, int b, int c, jo3 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
