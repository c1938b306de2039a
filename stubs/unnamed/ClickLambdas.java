// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import com.selnora.vdrscope.client.R;

/** The editor header's and enhance panel's button contents: a word or an icon. */
public final class ClickLambdas {
    public static final ComposableContent BUTTON_LABEL = text(R.string.settings_save);
    public static final ComposableContent ENHANCE_LABEL = text(R.string.panel_reset);
    public static final ComposableContent ICON_BACK = icon(R.string.panel_back);
    public static final ComposableContent ICON_CLOSE = icon(R.string.panel_close);

    private static ComposableContent text(int id) {
        return new ComposableContent() {
            @Override
            public Object invoke(Object composer, Object changed) {
                TextComposables.text(StringResources.get(id, (ComposerCore) composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (ComposerCore) composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
        };
    }

    private static ComposableContent icon(int id) {
        return new ComposableContent() {
            @Override
            public Object invoke(Object composer, Object changed) {
                IconComposables.icon(null, StringResources.get(id, (ComposerCore) composer), null, EditorColors.FOREGROUND, (ComposerCore) composer, 0, 0);
                return UnitValue.INSTANCE;
            }
        };
    }
}
