// Stand-in for the provider type ContextualResource implements; only the members it overrides.
package unnamed;

public interface ResourceProvider extends AutoCloseable {
    Object provideWith(boolean flag, ComposableContent block, TaskContinuation continuation);
}
