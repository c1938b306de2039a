// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** PathBuilder: records nothing, as the stand-in draws no vector paths. */
public final class PathBuilder {
    public final Object a = new java.util.ArrayList<Object>();

    public void a() {
    }

    public void c(float x1, float y1, float x2, float y2, float dx, float dy) {
    }

    public void e(float x) {
    }

    public void f(float x, float y) {
    }

    public void g(float dx, float dy) {
    }

    public void h(float x, float y) {
    }

    public void i(float dx, float dy) {
    }

    public void m(float y) {
    }
}
