// Stand-in for the Compose runtime (a snapshot state list) under the names the code uses.
package unnamed;

import java.util.List;

public interface StateList extends List<Object> {
}
