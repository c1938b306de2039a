package unnamed;

/** TimestampUpdate under the name used in EvidenceActionCoroutine.kt (3). */
public final class TimestampCall extends TimestampUpdate {
    public TimestampCall(int kind, long now, String id) {
        super(kind, now, id);
    }
}
