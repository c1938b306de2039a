// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An image request: only its extras are read here. */
public class a82 {
    public final Map<b82, Object> extras = new HashMap<>();
}
