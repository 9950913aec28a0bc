/*
 * Declares the translate option, with value "translate" and name R.string.operation_translate.
 */
package app.reader3;

import net.fenriria.app.R;

public final class TranslateOption extends ReaderOption {
    public static final TranslateOption TRANSLATE = new TranslateOption("translate", R.string.operation_translate);

    public TranslateOption(String value, int name) {
        super(value, name);
    }
}
