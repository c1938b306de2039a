/*
 * Builds one text line of a route policy card from its RoutePolicyEntity, chosen by caseIndex, and
 * draws it as a chip label.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;

import java.util.ArrayList;

/** A route policy card's lines: 2 its name, 0 what it avoids (and whether it is the default), 1 its description. */
public final class RouteItemContent implements ComposableContent {
    public final RoutePolicyEntity policy;
    public final int caseIndex;

    public RouteItemContent(RoutePolicyEntity policy, int caseIndex) {
        this.policy = policy;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String line;
        if (caseIndex == 2) {
            line = policy.getName();
        } else if (caseIndex == 0) {
            ArrayList<String> avoided = new ArrayList<>();
            // names and flags are parallel arrays; a default policy avoiding tolls and ferries
            // reads "Avoids tolls, ferries · Default", one avoiding nothing "No avoidances".
            String[] names = {"tolls", "highways", "ferries", "unpaved", "LEZ"};
            boolean[] flags = {policy.getAvoidTolls(), policy.getAvoidHighways(), policy.getAvoidFerries(), policy.getAvoidUnpaved(), policy.getAvoidLez()};
            for (int i = 0; i < names.length; i++) {
                if (flags[i]) {
                    avoided.add(names[i]);
                }
            }
            line = (avoided.isEmpty() ? "No avoidances" : "Avoids " + String.join(", ", avoided)) + (policy.isDefault() ? " · Default" : "");
        } else {
            // Every caseIndex other than 0 and 2 shows the description.
            line = policy.getDescription();
        }
        return new ChipLabelContent(line, 20).invoke(composer, changed);
    }
}
