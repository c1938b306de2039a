// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ButtonDefaultsHolder {
    public static final PaddingSpec DEFAULT_PADDING = new PaddingSpec(24f, 8f, 24f, 8f);

    public static ButtonColorSet buttonColors(long container, long content, ComposerCore composer, int changed) {
        return new ButtonColorSet(container, content);
    }
}
