// Stand-in for a registered message type; FailingHandler names only the type.
package unnamed;

public class ConvertedType {
}
