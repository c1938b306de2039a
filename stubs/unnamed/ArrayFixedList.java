// Stand-in for Guava's RegularImmutableList; only the empty list ConfigHolder uses.
package unnamed;

public class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList(new Object[0]);

    protected ArrayFixedList(Object[] items) {
        super(items);
    }
}
