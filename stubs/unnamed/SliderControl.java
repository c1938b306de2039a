// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Slider: shown as an android.widget.SeekBar over the range; a move calls onValueChange with the value. */
public final class SliderControl {
    public static void slider(float value, ValueCallback onValueChange, Modifier modifier, boolean flag, ValueRange range, Object steps,
            Object onValueChangeFinished, ComposerCore composer, int changed) {
        LayoutNode node = composer.startNode(LayoutNode.SLIDER);
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.onValue = onValueChange;
        node.range = new float[]{value, range.start, range.end};
        composer.end(true);
    }
}
