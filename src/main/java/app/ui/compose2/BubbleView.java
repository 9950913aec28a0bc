/*
 * A custom View that draws rising bubbles from its bubbles list, which BubbleAnimatorListener
 * searches by uuid. Each onDraw first replaces the list with its visible bubbles only. It then
 * gives each new bubble its horizontal position once and draws an outline, a fill and a highlight
 * dot for every bubble. On a bubble's first draw, onDraw starts its animators: a rise, an optional
 * pulse, and a fade whose end listener hides the bubble for a later pass to remove. Each animator
 * gets an AnimatorUpdater with the view, the bubble's uuid and a mode number.
 */
package app.ui.compose2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.UUID;

import collections.CollectionsKt;
import kotlinjvm.Intrinsics;
import net.fenriria.app.R;
import app.random.Random2;
import app.random.RandomBase;

public final class BubbleView extends View {
    public final Handler handler = new Handler();
    public ArrayList bubbles;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint dotPaint;
    public long emissionDelay;
    public final boolean pulsing;

    public BubbleView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bubbles = new ArrayList();
        // The list was just created empty, so this sets the delay to 0.
        this.emissionDelay = this.bubbles.size() * 10L;
        this.pulsing = true;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getColor(R.color.ghostWhite));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(context.getColor(R.color.whiteSmoke));
        Paint.Style style = Paint.Style.FILL;
        paint2.setStyle(style);
        this.fillPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(context.getColor(android.R.color.white));
        paint3.setStyle(style);
        this.dotPaint = paint3;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.onDraw(canvas);
        ArrayList arrayList = this.bubbles;
        // onDraw builds a new list and assigns it to the field instead of editing the old list in
        // place. Invisible bubbles are gone before any drawing, and listeners that search
        // this.bubbles later see the new list.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((Bubble) obj).visible) {
                arrayList2.add(obj);
            }
        }
        ArrayList visibleBubbles = CollectionsKt.toMutableList(arrayList2);
        this.bubbles = visibleBubbles;
        for (Object obj : visibleBubbles) {
            Bubble bubble = (Bubble) obj;
            float f = bubble.radius;
            int i10 = bubble.color;
            UUID uuid = bubble.uuid;
            // Diameter in whole pixels, truncated. A radius of 20.5 gives 41.
            int i11 = (int) (f * 2);
            // x is picked once, between one diameter and width minus one diameter. Example: radius
            // 20 in a 400 px view gives 40 to 360. A bubble too large for that range is placed in
            // the middle.
            if (bubble.x == -1.0f) {
                RandomBase randomBase = Random2.defaultSource;
                int maxX = getWidth() - i11;
                bubble.x = maxX > i11 ? Random2.defaultSource.nextIntRange(i11, maxX) : getWidth() / 2.0f;
            }
            // Paint.setColor also replaces the alpha with the color's own alpha, so setAlpha has
            // to come after it or the fade value is lost.
            this.strokePaint.setColor(i10);
            this.fillPaint.setColor(i10);
            this.strokePaint.setAlpha(bubble.alpha);
            this.fillPaint.setAlpha(bubble.alpha);
            // The outline and the fill use the same circle, color and alpha. Only their paint
            // style differs.
            canvas.drawCircle(bubble.x, bubble.y, bubble.radius, this.strokePaint);
            canvas.drawCircle(bubble.x, bubble.y, bubble.radius, this.fillPaint);
            float f10 = bubble.x;
            float f11 = bubble.radius;
            // The highlight dot sits radius/2.5 to the right of and above the centre and has
            // radius/4 as its radius. For radius 20 that is an 8 px offset and a 5 px dot.
            float f12 = f11 / 2.5f;
            canvas.drawCircle(f10 + f12, bubble.y - f12, f11 / 4.0f, this.dotPaint);
            // onDraw runs many times per bubble. The emitted flag makes sure each bubble's
            // animators start only once.
            if (!bubble.emitted) {
                bubble.emitted = true;
                float f13 = bubble.radius;
                // The rise runs from the view height to one diameter, with a linear duration of
                // radius*100 + 2000 ms. Radius 20 gives 4000 ms.
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(getHeight(), 2 * f13);
                Intrinsics.checkNotNullExpressionValue(valueAnimatorOfFloat, "ofFloat(...)");
                valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdater(this, uuid, 2));
                valueAnimatorOfFloat.setDuration(((long) f13) * 100L + 2000L);
                valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
                valueAnimatorOfFloat.start();
                if (this.pulsing) {
                    float f14 = bubble.radius;
                    ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(f14, 2 * f14);
                    Intrinsics.checkNotNullExpressionValue(valueAnimatorOfFloat2, "ofFloat(...)");
                    valueAnimatorOfFloat2.addUpdateListener(new AnimatorUpdater(this, uuid, 1));
                    valueAnimatorOfFloat2.setDuration(300L);
                    // The pulse grows the value from radius to 2*radius over 300 ms, starting
                    // after radius*100 + 1000 ms. Radius 20 gives a 3000 ms delay.
                    valueAnimatorOfFloat2.setStartDelay(((long) f14) * 100L + 1000L);
                    valueAnimatorOfFloat2.setInterpolator(new LinearInterpolator());
                    valueAnimatorOfFloat2.start();
                }
                float f15 = bubble.radius;
                // The fade uses the same start delay as the pulse and runs 100 to 0 over 200 ms.
                // For radius 20 it runs from 3000 to 3200 ms, before the 4000 ms rise ends, and
                // its listener then hides the bubble.
                ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(100, 0);
                Intrinsics.checkNotNullExpressionValue(valueAnimatorOfInt, "ofInt(...)");
                valueAnimatorOfInt.addUpdateListener(new AnimatorUpdater(this, uuid, 0));
                valueAnimatorOfInt.addListener(new BubbleAnimatorListener(this, uuid));
                valueAnimatorOfInt.setDuration(200L);
                valueAnimatorOfInt.setStartDelay(((long) f15) * 100L + 1000L);
                valueAnimatorOfInt.setInterpolator(new LinearInterpolator());
                valueAnimatorOfInt.start();
            }
        }
    }

    public final void setEmissionDelay(long emissionDelay) {
        this.emissionDelay = emissionDelay;
    }
}
