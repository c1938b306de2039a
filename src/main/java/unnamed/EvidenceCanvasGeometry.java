package unnamed;

/** The editor canvas's geometry (image points, hit tests, pan limits) as the gesture job reads it. */
public abstract class EvidenceCanvasGeometry {
}
