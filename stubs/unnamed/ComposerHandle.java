// Stand-in for the composer under ContentWrapper's name; it only casts to it and hands it on.
package unnamed;

public interface ComposerHandle {
}
