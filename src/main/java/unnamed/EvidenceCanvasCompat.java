package unnamed;

/**
 * Static helpers of the evidence editor that EvidenceCanvasUtils's callers (EditorWorkspaceContent)
 * reach through it under other names: each is one of EvidenceCanvasUtils's own.
 */
public abstract class EvidenceCanvasCompat extends EvidenceCanvasGeometry {
    /** ToolButton. */
    public static void EvidenceOptionsToggle(k82 icon, int labelRes, boolean selected, boolean enabled, pv1 onClick, tx1 composer, int changed, int defaults) {
        EvidenceCanvasUtils.ToolButton(icon, labelRes, selected, enabled, onClick, composer, changed, defaults);
    }

    /** isFlagSet. */
    public static boolean booleanValue(i33 state) {
        return EvidenceCanvasUtils.isFlagSet((MutableStateCell) state);
    }

    /** readAdjustments. */
    public static AdjustmentSettings currentState(i33 state) {
        return EvidenceCanvasUtils.readAdjustments((MutableStateCell) state);
    }

    /** isEnabled. */
    public static boolean readEnabled(i33 state) {
        return EvidenceCanvasUtils.isEnabled((MutableStateCell) state);
    }

    /** readFloat of the float state. */
    public static float readFloat(ii3 state) {
        return EvidenceCanvasUtils.readFloat((BitmapLoader) state);
    }
}
