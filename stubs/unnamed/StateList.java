// Stand-in for the Compose runtime (a snapshot state list) under the names the code uses.
package unnamed;

import java.util.List;

/** T is the element type the Kotlin readers name. */
public interface StateList<T> extends List<Object> {
}
