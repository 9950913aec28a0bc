/*
 * Text view that sets its line height whenever a text appearance is applied and t_2.E reports
 * textAppearanceLineHeightEnabled for the theme. resolveDimensionPixelSize tries the given
 * attribute indices in turn and follows theme references. It returns the first non-negative pixel
 * size, or -1 when none resolves.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import n.c1;

import net.fenriria.app.R;

import app.coroutine.t_2;

import yd.a_2;

public final class LineHeightTextView extends c1 {
	public static int resolveDimensionPixelSize(final Context context, final TypedArray a, final int... indices) {
		int value = -1;
		// The loop stops at the first non-negative size. With indices 2 and 4, index 4 is read
		// only when index 2 is absent or gives -1.
		for (int i = 0; i < indices.length && value < 0; i++) {
			final int index = indices[i];
			final TypedValue tv = new TypedValue();
			// type 2 is a theme attribute reference, resolved against the current theme
			if (a.getValue(index, tv) && tv.type == 2) {
				// The referenced attribute is looked up in the current theme, and the temporary
				// array is recycled straight after its single read.
				final TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
				value = ta.getDimensionPixelSize(0, -1);
				ta.recycle();
			} else {
				value = a.getDimensionPixelSize(index, -1);
			}
		}
		return value;
	}

	@Override
	public final void setTextAppearance(final Context context, final int resId) {
		super.setTextAppearance(context, resId);
		if (t_2.E(context.getTheme(), R.attr.textAppearanceLineHeightEnabled, true)) {
			final TypedArray a = context.getTheme().obtainStyledAttributes(resId, a_2.v);
			final int lineHeight = resolveDimensionPixelSize(this.getContext(), a, 2, 4);
			a.recycle();
			// A result of -1 means neither attribute resolved, so the line height already set
			// stays.
			if (lineHeight >= 0) {
				this.setLineHeight(lineHeight);
			}
		}
	}

	public LineHeightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
