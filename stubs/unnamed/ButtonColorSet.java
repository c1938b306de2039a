// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ButtonColorSet {
    public final long container;
    public final long content;

    public ButtonColorSet(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
