// Stand-in for CameraX's sample rate resolution; with no audio device here the wanted rate is used for both.
package unnamed;

import android.util.Rational;

public final class SampleRateResolver {
    public static SampleRates resolve(int sampleRate, int channelCount, Rational captureToEncodeRatio) {
        int encodeRate = captureToEncodeRatio == null ? sampleRate : (int) (sampleRate * captureToEncodeRatio.floatValue());
        return new SampleRates(sampleRate, encodeRate);
    }
}
