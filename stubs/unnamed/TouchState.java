// Stand-in for the touch-interop filter's disallow-intercept request holder.
package unnamed;

public class TouchState {
}
