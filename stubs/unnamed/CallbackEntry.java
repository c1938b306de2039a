// Stand-in for the base of BackPressedCallbackInfo; no members are called.
package unnamed;

public abstract class CallbackEntry {
}
