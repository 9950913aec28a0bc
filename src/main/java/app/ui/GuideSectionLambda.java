/*
 * Captures the eleven arguments of a ReadingDirection.b call, plus a changedFlags value, so the
 * call can be replayed later through the two-argument Function2 interface. invoke casts its first
 * argument to k1.Composer and checks that the second is an Integer. It then calls
 * ReadingDirection.b with the stored values, that composer and flags derived from changedFlags.
 */
package app.ui;

public final class GuideSectionLambda implements app.function.Function2 {
    public final a2.Modifier modifier;
    public final app.function.Function2 header;
    public final app.function.Function3 itemContent;
    public final app.function.Function2 footer;
    public final app.function.Function2 icon;
    public final app.function.Function2 trailing;
    public final boolean enabled;
    public final float alpha;
    public final app.function.Function1 callback;
    public final u1.ContentLambda textStyle;
    public final app.insets.v1_2 contentPadding;
    public final int changedFlags;

    public GuideSectionLambda(a2.Modifier modifier, app.function.Function2 header, app.function.Function3 itemContent, app.function.Function2 footer, app.function.Function2 icon, app.function.Function2 trailing, boolean enabled, float alpha, app.function.Function1 callback, u1.ContentLambda textStyle,
            app.insets.v1_2 contentPadding, int changedFlags) {
        this.modifier = modifier;
        this.header = header;
        this.itemContent = itemContent;
        this.footer = footer;
        this.icon = icon;
        this.trailing = trailing;
        this.enabled = enabled;
        this.alpha = alpha;
        this.callback = callback;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    // Re-runs the composable with the captured arguments when it is recomposed.
    @Override
    public final Object invoke(Object composerObj, Object changedBoxed) {
        k1.Composer composer = (k1.Composer) composerObj;
        ((Integer) changedBoxed).getClass();
        // changedFlags is ORed with 1 before it goes to ComposerUtils.K, so stored flags of 6
        // reach K as 7. The incoming Integer's value is never read, and a null there throws on the
        // cast line above.
        int flags = k1.ComposerUtils.K(changedFlags | 1);
        ReadingDirection.b(modifier, header, itemContent, footer, icon, trailing, enabled, alpha, callback, textStyle, contentPadding, composer, flags);
        // The result of ReadingDirection.b is discarded and ui.Unit.a is returned.
        return ui.Unit.a;
    }
}
