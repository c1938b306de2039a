// Stand-in for a registered message type; RegisteredTypeConverter names only the type.
package unnamed;

public class RegisteredType {
}
