// Stand-in for a registered message type; ThrowingSetterB names only the type.
package unnamed;

public class RegisteredRecord {
}
