// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ScrollModifiers {
    /** The remembered scroll state; the ScrollView keeps the position itself. */
    public static Object rememberScrollState(ComposerCore composer) {
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.INSTANCE) {
            state = new Object();
            composer.updateRememberedValue(state);
        }
        return state;
    }

    public static Modifier verticalScroll(Modifier modifier, Object state, boolean enabled) {
        return modifier.then(Modifier.VERTICAL_SCROLL);
    }

    /** scroll(state, isVertical): only vertical scrolling is shown (as a ScrollView). */
    public static ModifierChain scroll(Modifier modifier, Object state, boolean vertical) {
        return new ModifierChain(modifier, vertical ? Modifier.VERTICAL_SCROLL : Modifier.NONE);
    }
}
