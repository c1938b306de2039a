// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * ComposeView: composes its content with a composer of its own and shows the nodes as views. A
 * state write recomposes it from the root (see Recomposer).
 */
public class ComposeHostView extends FrameLayout {
    private final tx1 composer;
    private final LayoutNode root = new LayoutNode(LayoutNode.LAYOUT);
    private ComposableContent content;
    private Object parentContext;

    public ComposeHostView(Context context) {
        super(context);
        composer = new tx1(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(ComposableContent content) {
        this.content = content;
        Recomposer.register(this);
        compose();
    }

    /** One pass from the root, then the views are brought in line with the nodes. */
    void compose() {
        if (content == null) {
            return;
        }
        composer.composeRoot(root, content);
        View view = root.render(getContext());
        if (getChildCount() != 1 || getChildAt(0) != view) {
            removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
