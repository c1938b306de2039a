package unnamed;

import com.selnora.vdrscope.client.R;

/** The colour button's icon (case 1): the palette icon in the current drawing colour. */
public final class ColorIconContent implements ComposableContent {
    public final ji3 color;
    public final int caseIndex;

    public ColorIconContent(ji3 color, int caseIndex) {
        this.color = color;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerCore core = (ComposerCore) composer;
        IconComposables.icon(new k82("Palette"), StringResources.get(R.string.workspace_color, core), null, dt7.b(color.g()), core, 0, 0);
        return UnitValue.INSTANCE;
    }
}
