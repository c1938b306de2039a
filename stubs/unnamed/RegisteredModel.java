// Stand-in for a registered message type; RegisteredModelConverter names only the type.
package unnamed;

public class RegisteredModel {
}
