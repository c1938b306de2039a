// Stand-in for a registered message type; FieldTypeRegistry names only the type.
package unnamed;

public class RegisteredFieldType {
}
