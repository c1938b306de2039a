// Stand-in for a registered message type; ReflectedTargetConverter names only the type.
package unnamed;

public class ReflectedTarget {
}
