// Stand-in for an ordered list of payloads; only the members BytePairCipherSuite uses.
package unnamed;

import java.util.ArrayList;

public class Pipeline {
    public final int kind;
    public final boolean flag;
    public final ArrayList<Object> payloads = new ArrayList<>();

    public Pipeline(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void add(Object payload) {
        payloads.add(payload);
    }
}
