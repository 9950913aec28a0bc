/*
 * Function2 that draws one part of a segmented control from indicatorState. switching_field 0
 * draws the segment indicators, and any other value draws the segment highlight. Both pass the
 * received Composer and the fixed k1.q.K(7).
 */
package app.ui.compose2;

import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class SwitchLambda implements Function2 {
    public final int switching_field;
    public final IndicatorState indicatorState;

    public SwitchLambda(IndicatorState indicatorState, int i, int i2) {
        this.switching_field = i2;
        this.indicatorState = indicatorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SegmentedControlKt.drawSegmentIndicators(this.indicatorState, composer, k1.q.K(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SegmentedControlKt.segmentHighlight(this.indicatorState, composer2, k1.q.K(7));
                return Unit.INSTANCE;
        }
    }
}
