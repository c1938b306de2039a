// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

/** A no-argument callback (Function0) under another name. */
public interface Action extends ClickCallback {
}
