package unnamed;

/** The handle of a running view-model task. */
public interface TaskHandle {
}
