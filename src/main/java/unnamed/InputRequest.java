/*
 * Value pair of a source image and its frame metadata, with equality, hash and text taken from
 * both fields.
 */
package unnamed;

public final class InputRequest {
    public final SourceImage image;
    public final FrameMetadata frameInfo;

    public InputRequest(SourceImage image, FrameMetadata frameInfo) {
        this.image = image;
        this.frameInfo = frameInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputRequest)) {
            return false;
        }
        InputRequest other = (InputRequest) obj;
        // The image is compared by identity while frameInfo uses equals, so two requests match
        // only when they share the same image object.
        if (this.image != other.image) {
            return false;
        }
        if (!this.frameInfo.equals(other.frameInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; e.g. image hash 2 and frame hash 5 give 67.
        int h = this.image.hashCode();
        h = h * 31;
        return h + this.frameInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "InputRequest(image=" + this.image + ", frameInfo=" + this.frameInfo + ")";
    }
}
