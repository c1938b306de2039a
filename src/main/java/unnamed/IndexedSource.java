/*
 * Gives a count for each channel and the list of items at an index.
 */
package unnamed;

import java.util.ArrayList;

public interface IndexedSource {
    int count(int channel);

    ArrayList itemsAt(int index);
}
