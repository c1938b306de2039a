// Stand-in for the weather service: no weather is ever fetched here.
package unnamed;

/** The current weather; it stays null. */
public final class WeatherHolder {
    public final MutableFlowState weather = StateFlows.create(null);
    public final ProgressFlowView weatherFlow = new ProgressFlowView(weather);
}
