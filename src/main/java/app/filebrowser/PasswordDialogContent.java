/*
 * Builds the archive password prompt as a vertical stack: a message string, a password text field,
 * a row holding a checkbox and its label, and an error string that appears only when the error
 * state reads true and is drawn with a color read from the composer. The three state holders given
 * to the constructor are read on every pass through invoke. The password and checkbox holders are
 * also captured by setter objects, which are built only when R returns the k1.j.a sentinel and are
 * then passed to o0. The variant field picks one of three switch cases that build the same layout
 * and differ only in the setter class, the integer tag given to each setter, and the integers
 * passed to d0. When the composer's U check returns false, the body is skipped and X is called
 * instead.
 */
package app.filebrowser;

import app.addserver.StateSetterLambda;
import app.ui.i9_2;
import app.ui.y8_2;
import net.fenriria.app.R;
import tasks.ValueSetterLambda;

/**
 * Content of the archive password dialog: message, password field,
 * "remember" checkbox and an optional error line.
 */
public final class PasswordDialogContent implements ij.e_2 {
   /**
    * Selects the switch case in invoke: 0 and 1 pick their own cases, and any other value,
    * negative ones included, falls to the default case, which uses StateSetterLambda instead of
    * ValueSetterLambda.
    */
   public final int variant;
   /**
    * Holds the current password text; its value is cast to String on each pass, so a non-String
    * value fails with ClassCastException.
    */
   public final k1.y0_2 passwordState$delegate;
   /**
    * Holds the checkbox value, unboxed from Boolean on each pass, so a null value throws
    * NullPointerException.
    */
   public final k1.y0_2 rememberState$delegate;
   /**
    * Only read here and never handed to a setter; when its value is true the error line is added
    * below the checkbox row, and a null value throws on unboxing.
    */
   public final k1.y0_2 errorState$delegate;

   /**
    * Stores the references as given, with no null checks, so a null holder only fails later when
    * invoke reads it.
    */
   public PasswordDialogContent(k1.y0_2 passwordState, k1.y0_2 rememberState, k1.y0_2 errorState, int variant) {
      this.variant = variant;
      this.passwordState$delegate = passwordState;
      this.rememberState$delegate = rememberState;
      this.errorState$delegate = errorState;
   }

   /**
    * Builds the dialog body for one pass; the first argument must cast to k1.k and k1.h0_2 and the
    * second to Integer, or the cast throws.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
      case 0: {
         k1.k composer = (k1.k) composerArg;
         int changed = (Integer) changedArg;
         // Only the low two bits of changed matter: changed = 2 gives false, while 0, 1 or 3 give
         // true; for example changed = 6 gives 6 & 3 = 2, so false.
         boolean shouldRecompose = (changed & 3) != 2;
         // Keeps only bit 0, so changed = 3 gives 1 and changed = 2 gives 0; U receives it
         // together with shouldRecompose.
         int forceFlag = changed & 1;
         k1.h0_2 composerImpl = (k1.h0_2) composer;
         // When U returns false, no UI call below runs and the else branch calls X, so state reads
         // and setter creation happen only on the true path.
         if (composerImpl.U(forceFlag, shouldRecompose)) {
            // Column node
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            // Long.hashCode folds the 64-bit T into an int as the high half XOR the low half; T =
            // 5 gives 5, and T = 1L << 32 gives 1.
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocals = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = a2.a_2.c(modifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            // h0 is called, then either l with the node factory when S is true or r0 otherwise;
            // the row section repeats this same sequence with the same factory.
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            // The policy, locals, key hash and modifier go to k1.q with their matching a3.h_2
            // setters in this order; the row section reuses these same setter objects.
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, columnLocals, composer);
            Integer columnKeyHashBoxed = columnKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, columnKeyHashBoxed, composer);
            a3.e_2 keyHashUpdater = a3.h_2.h;
            k1.q.E(composer, keyHashUpdater);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnModifier, composer);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_message), null, 0L, 0L, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // Sits between the message text and the password field, and is built from the same
            // base modifier a2.m_2.a as both node modifiers.
            e0.c_2.g(e0.h2_2.f(modifier, 8), composer);
            // Password field
            k1.y0_2 passwordState = this.passwordState$delegate;
            String password = (String) passwordState.getValue();
            // R's result is compared by identity with the k1.j.a sentinel; only on a match is a
            // new setter built and passed to o0, otherwise the object R returned is reused as the
            // change handler.
            Object onPasswordChange = composerImpl.R();
            k1.c_2 emptyValue = k1.j.a;
            if (onPasswordChange == emptyValue) {
               // Tag 6 here, 13 in case 1 and 9 with StateSetterLambda in the default case; the
               // password holder is captured so the field's change callback works on the same
               // holder that supplied its text.
               onPasswordChange = new ValueSetterLambda(passwordState, 6);
               composerImpl.o0(onPasswordChange);
            }
            y8_2.a(password, (ij.c_2) onPasswordChange, null, false, false, null, null, null, null, null, null, null, true,
                  0, 0, null, null, composer, 48, 24576, 1032188);
            // Row with the "remember" checkbox
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocals, rowLocals, composer);
            // Takes the place of the column's separate k1.q.I call with setKeyHash and k1.q.E call
            // with keyHashUpdater, passing rowKeyHash with that same setter and updater.
            i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, rowModifier, composer);
            k1.y0_2 rememberState = this.rememberState$delegate;
            boolean remember = (Boolean) rememberState.getValue();
            // Same sentinel check as the password handler; the checkbox tags 7, 14 and 10 pair
            // with the password tags 6, 13 and 9 in the three cases.
            Object onRememberChange = composerImpl.R();
            if (onRememberChange == emptyValue) {
               onRememberChange = new ValueSetterLambda(rememberState, 7);
               composerImpl.o0(onRememberChange);
            }
            a1.y0_2.a(remember, (ij.c_2) onRememberChange, null, false, null, composer, 48);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_remember), null, 0L, 0L, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // First of two q(true) calls that match the two h0 calls; this one ends the row
            // section, so the error line is placed after the row and not inside it.
            composerImpl.q(true);
            // Error line
            if ((Boolean) this.errorState$delegate.getValue()) {
               composerImpl.d0(-1346665459);
               String errorText = a.a_2.I(composer, R.string.archive_password_error_incorrect_or_unsupported);
               k1.p2_2 colorSchemeLocal = a1.a1_2.a;
               // The error text's third argument is a color taken from the composer via k with
               // a1.a1_2.a, while the other two text calls pass 0L there and end with 131070
               // instead of 131066.
               i9_2.b(errorText, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).b(), 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, null, composer, 0, 0, 131066);
               composerImpl.q(false);
            } else {
               composerImpl.d0(-1346426170);
               composerImpl.q(false);
            }
            // Second q(true), matching the column's h0 call once the error line has been handled
            // either way.
            composerImpl.q(true);
         } else {
            composerImpl.X();
         }
         // Every case returns this same ui.q.a object on both the U-true and U-false paths.
         return ui.q.a;
      }
      // Same layout and call order as case 0, with only the setter tags 13 and 14 and the d0
      // integers changed, so a layout change must be copied into all three cases.
      case 1: {
         k1.k composer = (k1.k) composerArg;
         int changed = (Integer) changedArg;
         boolean shouldRecompose = (changed & 3) != 2;
         int forceFlag = changed & 1;
         k1.h0_2 composerImpl = (k1.h0_2) composer;
         if (composerImpl.U(forceFlag, shouldRecompose)) {
            // Column node
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocals = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = a2.a_2.c(modifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, columnLocals, composer);
            Integer columnKeyHashBoxed = columnKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, columnKeyHashBoxed, composer);
            a3.e_2 keyHashUpdater = a3.h_2.h;
            k1.q.E(composer, keyHashUpdater);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnModifier, composer);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_message), null, 0L, 0L, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            e0.c_2.g(e0.h2_2.f(modifier, 8), composer);
            // Password field
            k1.y0_2 passwordState = this.passwordState$delegate;
            String password = (String) passwordState.getValue();
            Object onPasswordChange = composerImpl.R();
            k1.c_2 emptyValue = k1.j.a;
            if (onPasswordChange == emptyValue) {
               onPasswordChange = new ValueSetterLambda(passwordState, 13);
               composerImpl.o0(onPasswordChange);
            }
            y8_2.a(password, (ij.c_2) onPasswordChange, null, false, false, null, null, null, null, null, null, null, true,
                  0, 0, null, null, composer, 48, 24576, 1032188);
            // Row with the "remember" checkbox
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocals, rowLocals, composer);
            i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, rowModifier, composer);
            k1.y0_2 rememberState = this.rememberState$delegate;
            boolean remember = (Boolean) rememberState.getValue();
            Object onRememberChange = composerImpl.R();
            if (onRememberChange == emptyValue) {
               onRememberChange = new ValueSetterLambda(rememberState, 14);
               composerImpl.o0(onRememberChange);
            }
            a1.y0_2.a(remember, (ij.c_2) onRememberChange, null, false, null, composer, 48);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_remember), null, 0L, 0L, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composerImpl.q(true);
            // Error line
            if ((Boolean) this.errorState$delegate.getValue()) {
               composerImpl.d0(1361293333);
               String errorText = a.a_2.I(composer, R.string.archive_password_error_incorrect_or_unsupported);
               k1.p2_2 colorSchemeLocal = a1.a1_2.a;
               i9_2.b(errorText, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).b(), 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, null, composer, 0, 0, 131066);
               composerImpl.q(false);
            } else {
               composerImpl.d0(1361532622);
               composerImpl.q(false);
            }
            composerImpl.q(true);
         } else {
            composerImpl.X();
         }
         return ui.q.a;
      }
      // Reached for any variant other than 0 or 1; builds the same layout but constructs
      // StateSetterLambda with tags 9 and 10 instead of ValueSetterLambda.
      default: {
         k1.k composer = (k1.k) composerArg;
         int changed = (Integer) changedArg;
         boolean shouldRecompose = (changed & 3) != 2;
         int forceFlag = changed & 1;
         k1.h0_2 composerImpl = (k1.h0_2) composer;
         if (composerImpl.U(forceFlag, shouldRecompose)) {
            // Column node
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocals = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = a2.a_2.c(modifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, columnLocals, composer);
            Integer columnKeyHashBoxed = columnKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, columnKeyHashBoxed, composer);
            a3.e_2 keyHashUpdater = a3.h_2.h;
            k1.q.E(composer, keyHashUpdater);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnModifier, composer);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_dialog_message), null, 0L, 0L, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            e0.c_2.g(e0.h2_2.f(modifier, 8), composer);
            // Password field
            k1.y0_2 passwordState = this.passwordState$delegate;
            String password = (String) passwordState.getValue();
            Object onPasswordChange = composerImpl.R();
            k1.c_2 emptyValue = k1.j.a;
            if (onPasswordChange == emptyValue) {
               // Unlike cases 0 and 1, the setter here is a StateSetterLambda; the sentinel check
               // around it works the same way, so it is built only when R returns k1.j.a.
               onPasswordChange = new StateSetterLambda(passwordState, 9);
               composerImpl.o0(onPasswordChange);
            }
            y8_2.a(password, (ij.c_2) onPasswordChange, null, false, false, null, null, null, null, null, null, null, true,
                  0, 0, null, null, composer, 48, 24576, 1032188);
            // Row with the "remember" checkbox
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocals = composerImpl.m();
            a2.p_2 rowModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocals, rowLocals, composer);
            i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, rowModifier, composer);
            k1.y0_2 rememberState = this.rememberState$delegate;
            boolean remember = (Boolean) rememberState.getValue();
            Object onRememberChange = composerImpl.R();
            if (onRememberChange == emptyValue) {
               onRememberChange = new StateSetterLambda(rememberState, 10);
               composerImpl.o0(onRememberChange);
            }
            a1.y0_2.a(remember, (ij.c_2) onRememberChange, null, false, null, composer, 48);
            i9_2.b(a.a_2.I(composer, R.string.archive_password_remember), null, 0L, 0L, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composerImpl.q(true);
            // Error line
            if ((Boolean) this.errorState$delegate.getValue()) {
               composerImpl.d0(1259849503);
               String errorText = a.a_2.I(composer, R.string.archive_password_error_incorrect_or_unsupported);
               k1.p2_2 colorSchemeLocal = a1.a1_2.a;
               i9_2.b(errorText, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).b(), 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, null, composer, 0, 0, 131066);
               composerImpl.q(false);
            } else {
               composerImpl.d0(1260104168);
               composerImpl.q(false);
            }
            composerImpl.q(true);
         } else {
            composerImpl.X();
         }
         return ui.q.a;
      }
      }
   }
}
