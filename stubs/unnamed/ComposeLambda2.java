// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A two-argument function called through invoke(a, b). */
public interface ComposeLambda2 extends ComposableContent {
}
