// Stand-in for Compose UI's pointer-input modifier type that TouchEventHost (the touch-interop filter) is.
package unnamed;

public interface TouchEventSource {
}
