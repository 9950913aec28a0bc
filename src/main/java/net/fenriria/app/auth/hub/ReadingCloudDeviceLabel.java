package net.fenriria.app.auth.hub;

import android.os.Build;


import java.util.regex.Pattern;



/**
 * Human-readable label for this device, derived from Build.MANUFACTURER and Build.MODEL.
 */
public final class ReadingCloudDeviceLabel {

    public static final ReadingCloudDeviceLabel INSTANCE = new ReadingCloudDeviceLabel();

    private ReadingCloudDeviceLabel() {
    }

    /**
     * Returns "MANUFACTURER MODEL" (only MODEL when it already starts with the manufacturer, ignoring
     * case), or whichever of the two is present, or "Android" when both are blank. The result is
     * clamped to 128 chars; in the combined case whitespace runs are collapsed first.
     */
    public String current() {
        // Null and whitespace-only fields both become "", so the blank checks below treat a
        // missing field and an empty one the same way.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.trim() : null;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL != null ? Build.MODEL.trim() : null;
        if (model == null) {
            model = "";
        }
        if (manufacturer.length() == 0 && model.length() == 0) {
            return "Android";
        }
        if (manufacturer.length() == 0) {
            return kotlin.text.StringsKt.take(model, 128);
        }
        if (model.length() == 0) {
            return kotlin.text.StringsKt.take(manufacturer, 128);
        }
        // The prefix test ignores case, which avoids repeating the brand. For example,
        // manufacturer "Acme" with model "acme X1" gives "acme X1", not "Acme acme X1".
        boolean modelStartsWithManufacturer = model.regionMatches(true, 0, manufacturer, 0, manufacturer.length());
        String label = modelStartsWithManufacturer ? model : manufacturer + " " + model;
        // Runs of whitespace collapse to one space, so "Acme  X1" becomes "Acme X1" before the
        // 128-char clamp.
        Pattern whitespace = Pattern.compile("\\s+");
        String normalized = whitespace.matcher(label).replaceAll(" ").trim();
        return kotlin.text.StringsKt.take(normalized, 128);
    }
}
