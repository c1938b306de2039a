/*
 * Builds one line of text for a vehicle profile card, chosen by caseIndex, from the profile's
 * getters, and draws it through ChipLabelContent with 20 as that label's second argument.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

import java.util.ArrayList;

/** A vehicle profile card's lines: 0 its name, 1 its type (and whether it is the default), 2 its set dimensions and speed. */
public final class VehicleItemContent implements ComposableContent {
    public final VehicleProfileEntity profile;
    public final int caseIndex;

    public VehicleItemContent(VehicleProfileEntity profile, int caseIndex) {
        this.profile = profile;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String line;
        // Only 0 and 1 are tested, so any other caseIndex, not just 2, produces the dimensions
        // line.
        if (caseIndex == 0) {
            line = profile.getName();
        } else if (caseIndex == 1) {
            // A null vehicle type becomes the empty string, so a default profile with no type
            // shows " · Default".
            line = (profile.getVehicleType() != null ? profile.getVehicleType() : "") + (profile.isDefault() ? " · Default" : "");
        } else {
            // Measures that are null are skipped. For example, height 4.0 and weight 12.5 with the
            // rest null give "H 4.0 m · 12.5 t", and all null give an empty line.
            ArrayList<String> parts = new ArrayList<>();
            add(parts, "H ", profile.getHeightMeters(), " m");
            add(parts, "W ", profile.getWidthMeters(), " m");
            add(parts, "L ", profile.getLengthMeters(), " m");
            add(parts, "", profile.getWeightTonnes(), " t");
            add(parts, "", profile.getMaxSpeedKmh(), " km/h");
            line = String.join(" · ", parts);
        }
        return new ChipLabelContent(line, 20).invoke(composer, changed);
    }

    /**
     * The value is joined by string concatenation, so its own toString form is shown between
     * prefix and unit.
     */
    private static void add(ArrayList<String> parts, String prefix, Object value, String unit) {
        if (value != null) {
            parts.add(prefix + value + unit);
        }
    }
}
