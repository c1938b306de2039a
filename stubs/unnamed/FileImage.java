// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** An image file: shown as a plain grey placeholder whose description is the file name. */
public final class FileImage {
    public static void a(java.io.File file, String contentDescription, Modifier modifier, Object scale, float alpha, ComposerCore composer,
            int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.ICON);
        node.text = contentDescription != null ? contentDescription : file.getName();
        node.color = 0xFF9E9E9EL;
        node.modifier = modifier;
        composer.end(true);
    }

    public static void draw(java.io.File file, String contentDescription, Modifier modifier, Object scale, float alpha, ComposerCore composer,
            int changed, int defaults) {
        a(file, contentDescription, modifier, scale, alpha, composer, changed, defaults);
    }
}
