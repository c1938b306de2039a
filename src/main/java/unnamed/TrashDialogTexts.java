/*
 * Fixed title and body of the permanent-delete confirmation, each built once as shared composable
 * content.
 */
package unnamed;

/** The permanent-delete confirmation's title and text. */
public final class TrashDialogTexts {
    public static final ComposableContent title = new ChipLabelContent("Delete permanently?", 0);
    public static final ComposableContent text = new ChipLabelContent("The selected item, its rows and its files are removed for good.", 0);
}
