// Stand-in for protobuf-lite's ExtensionRegistryLoader: only its class, whose name names the logger.
package unnamed;

public final class ExtensionRegistryLoader {
}
