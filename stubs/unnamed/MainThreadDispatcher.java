// Stand-in for a main-thread dispatcher; MainHandlerHolder only holds one.
package unnamed;

public class MainThreadDispatcher {
}
