// Stand-in for CameraX's AudioSettings builder; only the members ConfigHolder uses.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public Object audioSource;
    public Object captureSampleRate;
    public Object encodeSampleRate;
    public Object channelCount;
    public Object sourceFormat;

    /** The settings as a map of their names to values. */
    public Object build() {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("audioSource", audioSource);
        settings.put("sourceFormat", sourceFormat);
        settings.put("channelCount", channelCount);
        settings.put("captureSampleRate", captureSampleRate);
        settings.put("encodeSampleRate", encodeSampleRate);
        return settings;
    }
}
