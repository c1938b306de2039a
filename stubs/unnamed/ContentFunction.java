// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A composable body (Function2) under another name. */
public interface ContentFunction extends ComposableContent {
}
