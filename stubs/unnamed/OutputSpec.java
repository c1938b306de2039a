// Stand-in for CameraX's MediaSpec (part of the camera device stand-in): audio and video settings.
package unnamed;

public final class OutputSpec {
    public final Object audio = "AAC";
}
