// Stand-in for a registered message type; ReflectedSubjectConverter names only the type.
package unnamed;

public class ReflectedSubject {
}
