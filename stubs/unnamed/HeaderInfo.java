// Stand-in for a CMS recipient's version header; ConfigHolder names only the type.
package unnamed;

public class HeaderInfo {
}
