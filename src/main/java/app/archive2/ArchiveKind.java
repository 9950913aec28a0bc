/*
 * Abstract SettingOption that pairs a setting key and label resource with a 7-Zip-JBinding
 * ArchiveFormat and a one-argument factory function.
 */
package app.archive2;

import kotlin.jvm.functions.Function1;
import app.inject.SettingOption;

import net.sf.sevenzipjbinding.ArchiveFormat;

public abstract class ArchiveKind extends SettingOption {
    public final ArchiveFormat format;
    public final Function1 factory;

    public ArchiveKind(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes);
        this.format = format;
        this.factory = factory;
    }
}
