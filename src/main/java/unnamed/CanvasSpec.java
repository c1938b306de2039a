/*
 * Image spec that keeps a fixed width, height and metadata map, and exposes the cancel callback.
 * On refresh it hands the editor's current scope to that callback. It prefers the crop state's
 * scope when the view model uses crop and a crop state exists.
 */
package unnamed;

import java.util.Map;

public final class CanvasSpec implements ImageSpec {
    public final int $width;
    public final int $height;
    public final Map $metadata;
    public final ValueCallback $overlayText;
    public final EditorViewModel $viewModel;
    public final EditorScreenHost $host;
    public final ValueCallback $onCancel;

    public CanvasSpec(int i, int i2, Map map, ValueCallback callback, EditorViewModel editorViewModel,
            EditorScreenHost editorScreenHost, ValueCallback callback2) {
        this.$width = i;
        this.$height = i2;
        this.$metadata = map;
        this.$overlayText = callback;
        this.$viewModel = editorViewModel;
        this.$host = editorScreenHost;
        this.$onCancel = callback2;
    }

    @Override
    public final Map getMetadata() {
        return this.$metadata;
    }

    @Override
    public final void refresh() {
        EditorHost editorHost = this.$host.editorHost;
        boolean t = this.$viewModel.usesCrop();
        ValueCallback callback = this.$onCancel;
        // When crop is in use but the crop state is null, control falls through to the outer
        // editor state's scope. Either way the callback is invoked exactly once per refresh.
        if (t) {
            CropState crop = ((EditorState) editorHost.chain.outer).crop;
            if (crop != null) {
                callback.invoke(crop.scope);
                return;
            }
        }
        callback.invoke(((EditorState) editorHost.chain.outer).scope);
    }

    @Override
    public final ValueCallback getOnCancel() {
        return this.$onCancel;
    }

    @Override
    public final int getHeight() {
        return this.$height;
    }

    @Override
    public final int getWidth() {
        return this.$width;
    }
}
