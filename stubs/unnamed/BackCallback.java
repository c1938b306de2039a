// Stand-in for a back-press callback; BackPressedCallbackInfo only holds one.
package unnamed;

public class BackCallback {
}
