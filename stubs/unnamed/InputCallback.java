// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

/** A one-argument callback (Function1) under another name. */
public interface InputCallback extends ValueCallback {
}
