// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** onSizeChanged: the callback gets the view's size (a SizeValue) whenever it changes. */
public final class SizeChangeModifiers {
    public static ModifierChain onSizeChanged(ModifierChain modifier, ValueCallback onSizeChanged) {
        return new SizeCallback(modifier, onSizeChanged);
    }

    static final class SizeCallback extends ModifierChain implements View.OnLayoutChangeListener {
        private static final Map<View, SizeCallback> ATTACHED = new WeakHashMap<>();
        final ValueCallback callback;

        SizeCallback(Modifier inner, ValueCallback callback) {
            super(inner, NONE);
            this.callback = callback;
        }

        /** The view's last size callback makes way for this one. */
        void attach(View view) {
            SizeCallback old = ATTACHED.put(view, this);
            if (old != this) {
                view.removeOnLayoutChangeListener(old);
                view.addOnLayoutChangeListener(this);
            }
        }

        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
            if (r - l != oldR - oldL || b - t != oldB - oldT) {
                callback.invoke(new SizeValue((long) (r - l) << 32 | (b - t)));
            }
        }
    }
}
