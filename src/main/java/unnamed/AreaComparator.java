/*
 * Orders android.util.Size values by pixel area, smallest first, or largest first when descending
 * is set.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
    public final boolean descending;

    public AreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override public final int compare(Object a, Object b) {
        Size sizeA = (Size) a;
        Size sizeB = (Size) b;
        // Areas are multiplied as long so large sizes such as 4000 by 3000 cannot overflow int;
        // signum reduces the difference to -1, 0 or 1.
        long product = (long) sizeA.getWidth() * sizeA.getHeight()
                - (long) sizeB.getWidth() * sizeB.getHeight();

        int result = Long.signum(product);
        return descending ? -result : result;
    }
}
