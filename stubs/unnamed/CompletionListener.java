// Stand-in for the listener SyncToggleHandler tells when sync is switched off.
package unnamed;

public interface CompletionListener {
    void onComplete(Object result);
}
