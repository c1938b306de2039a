// Stand-in for the touch-interop filter's onTouchEvent callback (a MotionEvent to Boolean function).
package unnamed;

public interface TouchListener extends InputCallback {
}
