// Stand-in for a registered message type; MessageRegistrar names only the type.
package unnamed;

public class RegisteredMessage {
}
