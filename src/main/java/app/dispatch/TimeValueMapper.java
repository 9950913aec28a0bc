/*
 * Maps a Color2 to a stored value: a raw value of 16 gives Boolean.FALSE, and any other value is
 * converted through ColorFactory.fromValue.
 */
package app.dispatch;

import app.function.Function2;

import graphics.Color2;
import graphics.ColorFactory;

import saving.Scope;

public final class TimeValueMapper implements Function2 {
    public static final TimeValueMapper INSTANCE = new TimeValueMapper();

    @Override // app.function.Function2
    public final Object invoke(Object t1, Object t2) {
        Scope scope = (Scope) t1;
        long colorValue = ((Color2) t2).value;
        if (colorValue == 16) {
            return Boolean.FALSE;
        }
        return ColorFactory.fromValue(colorValue);
    }
}
