package unnamed;

/**
 * Static helpers of the evidence editor that EvidenceCanvasUtils's callers (EditorWorkspaceContent)
 * reach through it under other names: each is one of EvidenceCanvasUtils's own.
 */
public abstract class EvidenceCanvasCompat extends EvidenceCanvasGeometry {
    /** ToolButton. */
    public static void EvidenceOptionsToggle(k82 icon, int labelRes, boolean selected, boolean enabled, pv1 onClick, tx1 composer, int changed, int defaults) {
        throw new UnsupportedOperationException("until EvidenceCanvasUtils is in the build");
    }

    /** isFlagSet. */
    public static boolean booleanValue(i33 state) {
        throw new UnsupportedOperationException("until EvidenceCanvasUtils is in the build");
    }

    /** readAdjustments. */
    public static AdjustmentSettings currentState(i33 state) {
        throw new UnsupportedOperationException("until EvidenceCanvasUtils is in the build");
    }

    /** isEnabled. */
    public static boolean readEnabled(i33 state) {
        throw new UnsupportedOperationException("until EvidenceCanvasUtils is in the build");
    }

    /** readFloat of the float state. */
    public static float readFloat(ii3 state) {
        throw new UnsupportedOperationException("until EvidenceCanvasUtils is in the build");
    }
}
