// Stand-in for camera-pipe's request result; ConfigHolder names only the type.
package unnamed;

public class RequestResult {
}
