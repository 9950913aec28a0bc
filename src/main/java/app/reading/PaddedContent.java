/*
 * Adapts one wrapped composable lambda, content, to a Function3 whose call shape depends on
 * caseIndex. Most cases take PaddingValues, throw on null through checkNotNullParameter, and fold
 * a bit from g(paddingValues) into the flag word. They then either forward to content or call X.
 * Cases 0, 1, 4 and 5, and any index outside 0 to 7, pass the padding through unchanged. Cases 2
 * and 3 call content.d with h2_2.c and the padding (adjusted in case 3). Case 7 turns the padding
 * into a modifier, and case 6 drops its TopAppBar scope argument.
 */
package app.reading;

import a2.p_2;
import app.ui2.Components;
import app.insets.c_2;
import app.insets.e2_2;
import app.insets.h2_2;
import app.insets.x1_2;
import u1.d_2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaddedContent implements Function3 {
    public final int caseIndex;
    /**
     * The wrapped composable. Each case picks its invoke or d overload, with different argument
     * counts.
     */
    public final d_2 content;

    public PaddedContent(d_2 composableLambda, int n) {
        this.caseIndex = n;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.caseIndex) {
            default: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "padding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The bits under mask 6 are filled in only when the caller left both clear. g
                // returning true sets 4 and false sets 2, so afterwards those bits are never both
                // 0.
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                // (n & 0x13) equals 18 only when bits 0x10 and 0x02 are set and bit 0x01 is clear.
                // So n = 0x12 calls X, while n = 4 gives 4 and n = 2 gives 2, and both run the
                // body.
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    // Keeps only bits 0x2, 0x4 and 0x8 of n and adds 0x30. So n = 4 forwards 0x34
                    // (52) and n = 2 forwards 0x32 (50).
                    this.content.invoke(paddingValues, composer, n & 0xE | 0x30);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 7: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "padding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    // The padding is applied through c_2.z to h2_2.c and the result is wrapped by
                    // c_2.v. content receives that modifier with a fixed flag of 48 rather than
                    // flags derived from n.
                    p_2 modifier = c_2.v(c_2.z(h2_2.c, paddingValues));
                    this.content.invoke(modifier, composer, 48);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 6: {
                e2_2 scope = (e2_2)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                // The receiver is only null-checked. content is invoked with the composer and a
                // constant 6, so the scope never reaches it.
                Intrinsics.checkNotNullParameter(scope, "$this$TopAppBar");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // Uses mask 0x11 because no parameter bits are computed here. So n = 0x10 calls X,
                // while n = 0x11 or 0 runs the body.
                if (composerImpl.U(n & 1, (n & 0x11) != 16)) {
                    this.content.invoke(composer, 6);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 5: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    this.content.invoke(paddingValues, composer, n & 0xE | 0x30);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 4: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    this.content.invoke(paddingValues, composer, n & 0xE | 0x30);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 3: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    // Keep the top inset and extend the bottom one by Components.MinHeight
                    x1_2 adjustedPadding = c_2.f(0.0f, paddingValues.c(), 0.0f, paddingValues.a() + Components.MinHeight, 5);
                    // content.d gets a fixed flag word of 390 (0x186), unlike case 2, which mixes
                    // in bits from n.
                    this.content.d(h2_2.c, adjustedPadding, composer, 390);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 2: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    // Shifts the padding bits of n into the 0x70 range and adds 0x186. So n = 4
                    // gives 0x20 | 0x186 = 422, and n = 2 gives 0x10 | 0x186 = 406.
                    this.content.d(h2_2.c, paddingValues, composer, n << 3 & 0x70 | 0x186);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            case 1: {
                PaddingValues paddingValues = (PaddingValues)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if ((n & 6) == 0) {
                    n |= composerImpl.g(paddingValues) ? 4 : 2;
                }
                if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
                    this.content.invoke(paddingValues, composer, n & 0xE | 0x30);
                    return Unit.INSTANCE;
                }
                composerImpl.X();
                return Unit.INSTANCE;
            }
            // Case 0 has no body of its own and falls out of the switch into the code below, which
            // matches the default branch.
            case 0: 
        }
        PaddingValues paddingValues = (PaddingValues)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        // The null check reports the name padding here. Cases 1 to 5 report contentPadding
        // instead.
        Intrinsics.checkNotNullParameter(paddingValues, "padding");
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if ((n & 6) == 0) {
            n |= composerImpl.g(paddingValues) ? 4 : 2;
        }
        if (composerImpl.U(n & 1, (n & 0x13) != 18)) {
            this.content.invoke(paddingValues, composer, n & 0xE | 0x30);
            return Unit.INSTANCE;
        }
        composerImpl.X();
        return Unit.INSTANCE;
    }
}
