/*
 * Gson TypeToken that captures the generic type HashMap<String, List<zm.k>> for deserialization.
 */
package app.reader.share;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;

public final class MapListTypeToken extends TypeToken<HashMap<String, List<zm.k>>> {
}
