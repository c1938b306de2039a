// Stand-in for a registered message type; ReflectionBinderC names only the type.
package unnamed;

public class ReflectedSubject {
}
