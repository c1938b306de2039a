// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An image request: only its extras are read here. */
public class ImageRequest {
    public final Map<ExtrasKey, Object> extras = new HashMap<>();
}
