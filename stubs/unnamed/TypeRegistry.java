// Stand-in for the message type registry under FailingHandler's name: ConfigRegistry's entry and register.
package unnamed;

public class TypeRegistry extends ConfigRegistry {
}
