// Stand-in for the privileged line-separator lookup (obfuscated sn4); only what AsciiStrings uses.
package unnamed;

import java.security.PrivilegedAction;

public class sn4 implements PrivilegedAction<Object> {
    @Override
    public Object run() {
        return System.getProperty("line.separator");
    }
}
