// Stand-in for ML Kit's scanner options key; ConfigHolder names only the type.
package unnamed;

public class OptionsKey {
}
