// Stand-in for the factory ContextualResource keeps; no members are called.
package unnamed;

public class ClientFactory {
}
