package unnamed;

/** Whether text reads as a float (toFloatOrNull). */
public final class NumberChecks {
    private NumberChecks() {
    }

    public static boolean isValidFloat(String text) {
        try {
            Float.parseFloat(text.trim());
            return !text.trim().isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
