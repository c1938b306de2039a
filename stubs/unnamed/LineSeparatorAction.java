// Stand-in for the privileged line-separator lookup; only what AsciiStrings uses.
package unnamed;

import java.security.PrivilegedAction;

public class LineSeparatorAction implements PrivilegedAction<Object> {
    @Override
    public Object run() {
        return System.getProperty("line.separator");
    }
}
