// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Scroll modifiers: scroll(state, isVertical); only vertical scrolling is shown (as a ScrollView). */
public final class ColumnScopeHelper {
    public static ModifierChain scrollable(Modifier modifier, Object state, boolean vertical) {
        return new ModifierChain(modifier, vertical ? Modifier.VERTICAL_SCROLL : Modifier.NONE);
    }

    public static ModifierChain align(Modifier modifier, Object state, boolean vertical) {
        return scrollable(modifier, state, vertical);
    }

    public static Object rememberScroll(ComposerCore composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    public static Object alignment(ComposerCore composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }
}
