// Stand-in for a registered message type; ThrowingSetterA names only the type.
package unnamed;

public class RegisteredModel {
}
