/*
 * Draw block for a canvas that paints a diagonal band across the top-left corner and writes the
 * text along it. Sizes given in dp and sp are converted to pixels. Using CornerLabels.labelAngle,
 * the band's perpendicular distances become intercepts on the top and left edges, and a four-point
 * path is drawn through them. The native canvas is then rotated around a point on the band's
 * centre line to draw the centred text there, and restored afterwards.
 */
package app.ui.compose2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.function.Function1;
import drawing.DrawScope;
import graphics.CanvasKt;
import graphics.ColorKt;
import graphics.Path;
import graphics.Paths;
import kotlinjvm.Intrinsics;
import ui.Unit;

public final class RotatedTextDrawer implements Function1 {
    public final float radius;
    public final long textSize;
    public final float arcRadius;
    public final long angle;
    public final String text;
    public final long textColor;
    public final boolean bold;

    public RotatedTextDrawer(float f, long j10, float f10, long j11, String str, long j12, boolean z10) {
        this.radius = f;
        this.textSize = j10;
        this.arcRadius = f10;
        this.angle = j11;
        this.text = str;
        this.textColor = j12;
        this.bold = z10;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float fC0 = drawScope.toPx(this.radius);
        long j10 = this.textSize;
        float fD0 = drawScope.toPxSp(j10) + 15;
        // The band is at least the text size in pixels plus 15 px thick. Example: a 10 dp radius
        // at density 2 is 20 px, and 14 sp text at scale 2 needs 28+15 = 43, so the band is 43 px
        // thick.
        if (fC0 < fD0) {
            fC0 = fD0;
        }
        float fC02 = drawScope.toPx(this.arcRadius);
        double labelAngle = CornerLabels.labelAngle;
        // Dividing a perpendicular distance by sin or cos of the angle turns it into where the
        // line meets the top edge (x) or the left edge (y). At 45 degrees, a 20 px offset meets
        // both edges at about 28.3 px.
        float fSin = fC02 / ((float) Math.sin(labelAngle));
        float fCos = fC02 / ((float) Math.cos(labelAngle));
        float fSin2 = fC0 / ((float) Math.sin(labelAngle));
        float fCos2 = fC0 / ((float) Math.cos(labelAngle));
        Path pathA = Paths.create();
        // The path runs along the outer edge on the top side, across the inner edge, and down the
        // left side to the outer edge. The inner line sits at arcRadius and the outer at arcRadius
        // plus the thickness.
        pathA.moveTo(fSin2 + fSin, 0.0f);
        pathA.lineTo(fSin, 0.0f);
        pathA.lineTo(0.0f, fCos);
        pathA.lineTo(0.0f, fCos + fCos2);
        DrawScope.drawPathDefault(drawScope, pathA, this.angle, 0.0f, null, 60);
        Canvas canvasA = CanvasKt.nativeCanvas(drawScope.getDrawContext().getCanvas());
        // save and restore bracket the rotation so that later drawing in the same scope is not
        // rotated.
        canvasA.save();
        // d is the distance from the corner to the band's centre line plus half the text size, so
        // the glyphs sit centred on the baseline. The point (d·sin, d·cos) lies on the line x·sin
        // + y·cos = d, at the foot of the perpendicular from the corner.
        float fD02 = (drawScope.toPxSp(j10) / 2.0f) + ((fC0 / 2.0f) + fC02);
        Float fValueOf = Float.valueOf(((float) Math.sin(labelAngle)) * fD02);
        Float fValueOf2 = Float.valueOf(fD02 * ((float) Math.cos(labelAngle)));
        // Rotating by minus the angle around that point makes the centred text run along the band.
        canvasA.rotate((float) Math.toDegrees(-labelAngle), fValueOf.floatValue(), fValueOf2.floatValue());
        Paint paint = new Paint();
        paint.setTextSize(drawScope.toPxSp(j10));
        paint.setColor(ColorKt.toArgb(this.textColor));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTypeface(this.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvasA.drawText(this.text, fValueOf.floatValue(), fValueOf2.floatValue(), paint);
        canvasA.restore();
        return Unit.INSTANCE;
    }
}
