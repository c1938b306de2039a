// Stand-in for a clipping layout element under the name the code uses.
package unnamed;

public class CropState {
    public Object scope;
}
