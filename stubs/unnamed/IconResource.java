// Stand-in for the R8-merged class ConfigHolder reads frame durations from; only the members it calls.
package unnamed;

public class IconResource {
    public Object minFrameDuration;
    public Object maxFrameDuration;

    public Object getMinFrameDuration() {
        return minFrameDuration;
    }

    public Object getMaxFrameDuration() {
        return maxFrameDuration;
    }
}
