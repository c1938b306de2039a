// Stand-in for a registered message type; FailingConverter names only the type.
package unnamed;

public class ObjectTypeKey {
}
