// Stand-in for a registered message type (obfuscated xb6); MessageRegistrar names only the type.
package unnamed;

public class xb6 {
}
