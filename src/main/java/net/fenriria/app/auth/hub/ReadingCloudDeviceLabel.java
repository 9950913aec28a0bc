package net.fenriria.app.auth.hub;

import android.os.Build;

import app.filebrowser.UiUtils;

import java.util.regex.Pattern;

import text.StringOps;
import app.text.StringUtils;

import checks.RuntimeChecks;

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
        String manufacturer = Build.MANUFACTURER != null ? StringUtils.trim(Build.MANUFACTURER).toString() : null;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL != null ? StringUtils.trim(Build.MODEL).toString() : null;
        if (model == null) {
            model = "";
        }
        if (manufacturer.length() == 0 && model.length() == 0) {
            return "Android";
        }
        if (manufacturer.length() == 0) {
            return StringUtils.take(128, model);
        }
        if (model.length() == 0) {
            return StringUtils.take(128, manufacturer);
        }
        // The prefix test ignores case, which avoids repeating the brand. For example,
        // manufacturer "Acme" with model "acme X1" gives "acme X1", not "Acme acme X1".
        boolean modelStartsWithManufacturer = StringOps.startsWith(model, manufacturer, true);
        String label = modelStartsWithManufacturer ? model : UiUtils.concat(manufacturer, " ", model);
        // Runs of whitespace collapse to one space, so "Acme  X1" becomes "Acme X1" before the
        // 128-char clamp.
        Pattern eWhitespace = Pattern.compile("\\s+");
        RuntimeChecks.checkNotNullExpressionValue(eWhitespace, "compile(...)");
        RuntimeChecks.checkNotNullParameter(label, "input");
        String normalized = StringUtils.trim(eWhitespace.matcher(label).replaceAll(" ")).toString();
        return StringUtils.take(128, normalized);
    }
}
