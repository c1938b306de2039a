// Stand-in for the camera-pipe backend config that R8 merged into the class named AssignmentDaoImpl; the assignments DAO is AssignmentAuditDaoImpl.
package unnamed;

public class AssignmentDaoImpl {
}
