// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** rememberComposableLambda: the body is called as it is; recomposition re-runs the root anyway. */
public final class ComposableLambdas {
    public static ComposableContent create(int key, ComposableContent block, ComposerCore composer) {
        return block;
    }

    public static ThemeSpec b(int key, ComposableContent block, ComposerCore composer) {
        return new ThemeSpec(block);
    }

    public static ComposableContent remember(int key, ComposableContent block, ComposerCore composer) {
        return block;
    }

    public static ComposableContent lambda(int key, ComposableContent block, ComposerCore composer) {
        return block;
    }

    public static ComposableLambda rememberLambda(int key, ComposableLambda block, ComposerCore composer) {
        return block;
    }
}
