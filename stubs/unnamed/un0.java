// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A remembered composable lambda under its R8 name (ThemeSpec). */
public interface un0 extends ComposableContent {
}
