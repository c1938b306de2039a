// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A remembered composable lambda: calling it calls the body. */
public final class ThemeSpec implements ComposableContent {
    private final ComposableContent body;

    public ThemeSpec(ComposableContent body) {
        this.body = body;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return body.invoke(composer, changed);
    }
}
