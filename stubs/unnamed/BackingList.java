// Stand-in for the list a PackedListIterator reads; only the members it calls.
package unnamed;

import java.util.ArrayList;

public class BackingList extends ArrayList<Object> {
}
