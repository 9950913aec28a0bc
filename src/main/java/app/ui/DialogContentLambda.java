/*
 * Packs many unrelated two-argument bodies into one Function2, picked by the id given at
 * construction. Most cases take a k1.k and an Integer flag word, test the flag bits, and either
 * emit a fixed piece of content or call X on the same object. Others read a value from a state
 * object, call an indexed method on a y2.n0_2, build a ui.i_2 pair, or compare two FileObject
 * names through lm.h_2.b. SwipeDefaults.rememberSwipeState uses id 7 as the save function of its
 * saver, so that case's input and result types are tied to e2_2 and f2_2.
 */
package app.ui;

import app.ui.a8_2;
import app.ui.e2_2;
import app.ui.f2_2;
import app.ui.g3_2;
import app.ui.i4_2;
import app.ui.i9_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

public final class DialogContentLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke; values 0 to 28 have their own case, and any other
     * value, negatives included, runs the default body.
     */
    public final int id;

    public DialogContentLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Several small bodies share this class; id selects the one to run.
        switch (this.id) {
            case 0: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                // execute is false only when the two low bits of flags are exactly 2: flags 2 or 6
                // give false, while 0, 1 or 3 give true; the low bit itself goes to U as a
                // separate argument.
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // These cases have nothing to emit when U returns true, so only a false result
                // leads to a call, X on the same object.
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Cases 1 through 5 are identical to case 0, so ids 0 to 5 behave the same.
            case 1: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (!composerImpl.U(lowBit, execute)) {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // Only when U returns true is a8_2.a.a called, with null, 0.0F, 0L and the fixed
                // mask 3072; otherwise X runs instead.
                if (composerImpl.U(lowBit, execute)) {
                    a8_2.a.a(null, 0.0F, 0L, composer, 3072);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Save body used by SwipeDefaults: reads the e2_2 in the second argument through
                // its a.g holder and returns the current f2_2 value; the first argument is not
                // read.
                return (f2_2) ((e2_2) second).a.g.getValue();
            case 8:
                // Returns whatever b() gives on the i4_2 passed second.
                return ((i4_2) second).b();
            case 9:
                // Cases 9 to 16 each call one of Y, A, o or c on the y2.n0_2 in first with the
                // Integer in second; pairs 9 and 14, 10 and 13, 11 and 16, and 12 and 15 call the
                // same method, so each pair gives the same result for the same arguments.
                return ((y2.n0_2) first).Y((Integer) second);
            case 10:
                return ((y2.n0_2) first).A((Integer) second);
            case 11:
                return ((y2.n0_2) first).o((Integer) second);
            case 12:
                return ((y2.n0_2) first).c((Integer) second);
            case 13:
                return ((y2.n0_2) first).A((Integer) second);
            case 14:
                return ((y2.n0_2) first).Y((Integer) second);
            case 15:
                return ((y2.n0_2) first).c((Integer) second);
            case 16:
                return ((y2.n0_2) first).o((Integer) second);
            case 17: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    // Shows the literal string Topic through i9_2.b; its first mask is 6, unlike
                    // the 0 used by the resource-string cases below.
                    i9_2.b("Topic", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    // Passes the value of ai.d_2.u() to g3_2.b with masks 48 and 12.
                    g3_2.b(ai.d_2.u(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    // Resolves the reading_record_clear_confirm_title string resource through
                    // a.a_2.I before handing it to i9_2.b; cases 20, 23 and 24 follow the same
                    // shape with other resources.
                    i9_2.b(a.a_2.I(composer, R.string.reading_record_clear_confirm_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    i9_2.b(a.a_2.I(composer, R.string.reading_record_clear_confirm_body), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                bg.y_2 pieceState = (bg.y_2) second;
                // Cases 21 and 22 pair the float read through e.g() with a Boolean field, g for
                // bg.y_2 and d for bg.z_2, into a new ui.i_2; the first argument is not read.
                Float value = pieceState.e.g();
                Boolean flag = pieceState.g;
                return new ui.i_2(value, flag);
            }
            case 22: {
                bg.z_2 zoomState = (bg.z_2) second;
                Float value = zoomState.e.g();
                Boolean flag = zoomState.d;
                return new ui.i_2(value, flag);
            }
            case 23: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    // Cases 23 and 24 are identical, both showing archive_password_dialog_title.
                    i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                FileObject fileObject = (FileObject) first;
                FileObject fileObject2 = (FileObject) second;
                // Passes the first file's name before the second's to lm.h_2.b and returns its
                // result.
                return lm.h_2.b(fileObject.getName(), fileObject2.getName());
            }
            case 26: {
                FileObject fileObject3 = (FileObject) first;
                // Same comparison as case 25 with the operands swapped, so the second file's name
                // goes first; choosing 26 instead of 25 reverses the argument order seen by
                // lm.h_2.b.
                return lm.h_2.b(((FileObject) second).getName(), fileObject3.getName());
            }
            case 27: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    // Cases 27, 28 and the default render a resource string through h1.s1_2.a
                    // rather than i9_2.b, with mask 262142 in place of 131070.
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_account_change_password_new), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_account_change_password_confirm), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Reached by every id outside 0 to 28, including negative ones, so an out-of-range id
            // shows hub_login_email_label rather than raising an error.
            default: {
                k1.k composer = (k1.k) first;
                int flags = (Integer) second;
                boolean execute = (flags & 3) != 2;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    h1.s1_2.a(a.a_2.I(composer, R.string.hub_login_email_label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
