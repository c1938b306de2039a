// Stand-in for request options ConfigHolder is handed; ConfigHolder names only the type.
package unnamed;

public class RequestOptions {
}
