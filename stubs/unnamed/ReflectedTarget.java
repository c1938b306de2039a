// Stand-in for a registered message type; ReflectionBinderA names only the type.
package unnamed;

public class ReflectedTarget {
}
