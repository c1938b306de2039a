// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** TextFieldValue under another name: a text field's text. */
public interface InputValue {
    String getText();
}
