// Stand-in for a registered message type (obfuscated ni6); FieldTypeRegistry names only the type.
package unnamed;

public class ni6 {
}
