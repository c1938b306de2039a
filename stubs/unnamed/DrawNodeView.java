// Stand-in for the Compose layer: the Android view of a canvas node.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** Draws by calling the node's draw block with a DrawScope over the real Canvas. */
public final class DrawNodeView extends View {
    public ValueCallback onDraw;

    public DrawNodeView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (onDraw != null) {
            onDraw.invoke(new DrawScope(canvas, getWidth(), getHeight()));
        }
    }
}
