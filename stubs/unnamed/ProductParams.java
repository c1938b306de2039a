// Stand-in for Play Billing's ProductDetailsParams; only the members ConfigHolder reads.
package unnamed;

import org.json.JSONObject;

public class ProductParams {
    public Details productDetails;

    /** The product details and their JSON. */
    public static class Details {
        public JSONObject json = new JSONObject();
    }
}
