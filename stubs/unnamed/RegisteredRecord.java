// Stand-in for a registered message type; RegisteredRecordConverter names only the type.
package unnamed;

public class RegisteredRecord {
}
