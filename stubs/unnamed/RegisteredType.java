// Stand-in for a registered message type; ReflectionBinderB names only the type.
package unnamed;

public class RegisteredType {
}
