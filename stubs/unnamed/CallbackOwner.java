// Stand-in for a back callback's owner; BackPressedCallbackInfo only holds one.
package unnamed;

public class CallbackOwner {
}
