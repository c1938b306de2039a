package unnamed;

/** Static helpers of the evidence editor that EvidenceCanvasUtils's callers reach through it. */
public abstract class EvidenceCanvasCompat extends EvidenceCanvasGeometry {
}
