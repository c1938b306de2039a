// Stand-in for CameraX's FileOutputOptions (part of the camera device stand-in).
package unnamed;

public final class FileOutput {
    public final FileOutputParams params;

    public FileOutput(FileOutputParams params) {
        this.params = params;
    }
}
