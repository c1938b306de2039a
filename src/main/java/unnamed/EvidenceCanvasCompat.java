package unnamed;

/**
 * Static helpers of the evidence editor that EvidenceCanvasUtils's callers (EditorWorkspaceContent)
 * reach through it under other names: each is one of EvidenceCanvasUtils's own.
 */
public abstract class EvidenceCanvasCompat extends EvidenceCanvasGeometry {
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
