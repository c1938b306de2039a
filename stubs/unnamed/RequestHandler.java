// Stand-in for a request handler ConfigHolder keeps; ConfigHolder names only the type.
package unnamed;

public class RequestHandler {
}
