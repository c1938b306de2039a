// Stand-in for a layout's measure result under the name the code uses.
package unnamed;

import java.util.Map;

public interface ImageSpec {
    Map getMetadata();

    /** Places the children. */
    void refresh();

    ValueCallback getOnCancel();

    int getHeight();

    int getWidth();
}
