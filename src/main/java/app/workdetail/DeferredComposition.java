/*
 * Holds the arguments of a composable call so it can be replayed later as a two-argument function.
 * Kinds 0 and 1 re-invoke WorkDetailContent2.BookCover with a payload, text, modifier, scale mode
 * and alignment. Kind 2 re-invokes WorkDetailContent2.SectionHeader with a title, two strings and
 * a click callback. The constructor used fixes the kind, and the kind decides how option and extra
 * are cast in invoke, so a kind that does not match the stored types ends in a ClassCastException.
 */
package app.workdetail;

import app.function.Function0;
import app.function.Function2;
import measure.ScaleMode;
import runtime.Composer2;
import runtime.ComposerUtils;
import uicore.ImageAlignment;
import uicore.Modifier;

public final class DeferredComposition implements Function2 {
    public final Object payload;
    public final String text;
    public final Modifier modifier;
    /**
     * Holds a ScaleMode for kinds 0 and 1, or a String for kind 2; invoke casts it according to
     * kind.
     */
    public final Object option;
    /**
     * Holds an ImageAlignment for kinds 0 and 1, or a Function0 click callback for kind 2.
     */
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * The caller supplies kind. Any value other than 0 or 1 sends invoke down the SectionHeader
     * branch, whose String and Function0 casts would fail on a ScaleMode and an ImageAlignment.
     */
    public DeferredComposition(Object payload, String text, Modifier modifier, ScaleMode scaleMode, ImageAlignment alignment, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.text = text;
        this.modifier = modifier;
        this.option = scaleMode;
        this.extra = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ScaleMode scaleMode = (ScaleMode) this.option;
                ImageAlignment alignment = (ImageAlignment) this.extra;
                Composer2 composer = (Composer2) obj;
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                WorkDetailContent2.BookCover(this.payload, this.text, this.modifier, scaleMode, alignment, composer, updatedFlags, this.defaultFlags);
                break;
            }
            case 1: {
                ScaleMode scaleMode = (ScaleMode) this.option;
                ImageAlignment alignment = (ImageAlignment) this.extra;
                Composer2 composer = (Composer2) obj;
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                WorkDetailContent2.BookCover(this.payload, this.text, this.modifier, scaleMode, alignment, composer, updatedFlags, this.defaultFlags);
                break;
            }
            default: {
                // Kind 2 stored payload and option as Strings through the seven-argument
                // constructor.
                String payloadText = (String) this.payload;
                String optionText = (String) this.option;
                Function0 onClick = (Function0) this.extra;
                Composer2 composer = (Composer2) obj;
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                WorkDetailContent2.SectionHeader(this.text, payloadText, optionText, onClick, this.modifier, composer, updatedFlags, this.defaultFlags);
                break;
            }
        }
        return ui.Unit.INSTANCE;
    }

    /**
     * Sets kind 2. text comes first in this signature, and invoke passes it to SectionHeader ahead
     * of payload.
     */
    public DeferredComposition(String text, String payload, String option, Function0 extra, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.text = text;
        this.payload = payload;
        this.option = option;
        this.extra = extra;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
