// Stand-in for camera-pipe's request parameter processor; no camera runs here, so requests are not sent.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class RequestProcessor {
    public RequestResult setParameters(Map map, Object priority) {
        throw new UnsupportedOperationException("not in this build");
    }

    public RequestResult unsetParameters(ArrayList keys) {
        throw new UnsupportedOperationException("not in this build");
    }
}
