// Stand-in for Compose UI's AndroidViewHolder (a view group hosting an Android view in a layout node); only the members AndroidViewHolderAction uses.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewHolderHost extends FrameLayout {
    /** Whether the update block is set. */
    public boolean C;
    /** The hosted view. */
    public View C0;
    private final LayoutNode layoutNode = new LayoutNode(LayoutNode.LAYOUT);
    private ClickCallback update;
    private ComposableContent releaseBlock, resetBlock, updateBlock;

    public ViewHolderHost(Context context, View view) {
        super(context);
        C0 = view;
        addView(view);
    }

    public LayoutNode getLayoutNode() {
        return layoutNode;
    }

    public View getView() {
        return C0;
    }

    public ClickCallback getUpdate() {
        return update;
    }

    public ComposableContent getReleaseBlock() {
        return releaseBlock;
    }

    public ComposableContent getResetBlock() {
        return resetBlock;
    }

    public ComposableContent getUpdateBlock() {
        return updateBlock;
    }

    /** Releases the holder: the hosted view leaves it. */
    public static void n(ViewHolderHost host) {
        host.removeAllViews();
    }
}
