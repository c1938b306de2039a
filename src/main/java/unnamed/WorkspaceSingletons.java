/*
 * Each field is a ComposableContent made once, when the class loads, by label, which captures a
 * string resource id. Every time one is composed, it looks its text up through StringResources
 * with the current composer and draws it with ChipLabelContent, passing 0 as the second argument.
 * Because the lookup happens at compose time and not at load time, the shown words follow the
 * composer's current resources.
 */
package unnamed;

import com.selnora.vdrscope.client.R;

/** The editor toolbar's button labels and the watermark field's label, each the words of its string. */
public final class WorkspaceSingletons {
    public static final ComposableContent finishAreaContent = label(R.string.workspace_finish_area);
    public static final ComposableContent editTextContent = label(R.string.workspace_edit_text);
    public static final ComposableContent editCalloutContent = label(R.string.workspace_edit_callout);
    public static final ComposableContent deleteContent = label(R.string.workspace_delete);
    public static final ComposableContent deselectContent = label(R.string.workspace_deselect);
    public static final ComposableContent resetContent = label(R.string.workspace_reset);
    public static final ComposableContent cancelContent = label(R.string.workspace_cancel);
    public static final ComposableContent applyContent = label(R.string.workspace_apply);
    public static final ComposableContent watermarkLabel = label(R.string.workspace_watermark_text);

    /**
     * Only the resource id is captured, so the returned content holds no composer and no text
     * between compositions.
     */
    static ComposableContent label(int id) {
        return new ComposableContent() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return new ChipLabelContent(StringResources.get(id, (ComposerCore) composer), 0).invoke(composer, changed);
            }
        };
    }
}
