// Stand-in for the Compose layer's pointerInput modifier under the name the code uses.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerModifier extends ModifierChain {
    public final PointerInputEventHandler handler;

    private PointerModifier(Modifier inner, PointerInputEventHandler handler) {
        super(inner, NONE);
        this.handler = handler;
    }

    /** The node's view runs handler over its touch events (the key is not compared: a new handler restarts). */
    public static ModifierChain pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return new PointerModifier(modifier, handler);
    }
}
