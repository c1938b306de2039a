// Stand-in for a theme value ContentWrapper hands on; no members are called.
package unnamed;

public class ThemeSpec {
}
