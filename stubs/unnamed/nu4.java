// Stand-in for Compose animation's TargetBasedAnimation (obfuscated nu4).
package unnamed;

public class nu4 {
    public nu4(ga2 animationSpec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
    }
}
