// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A remembered composable body (rememberComposableLambda's result) under another name. */
public interface ComposableLambda extends ComposableContent {
}
