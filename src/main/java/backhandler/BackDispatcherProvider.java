/*
 * Finds the k0_2 dispatcher for the current composition by trying three sources in order: the
 * value of localBackDispatcher, then a k0_2 tagged on the composition's View or any ancestor View,
 * then the first ContextWrapper in the composition's Context chain that is itself a k0_2. It
 * returns null when all three fail. Each path opens composer groups with d0 and closes each with
 * q(false), so the groups stay balanced whichever source answers.
 */
package backhandler;

import app.tasks.f0_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.k0_2;

import jj.Intrinsics;

import k1.Composer;
import k1.h0_2;
import k1.u_2;

import net.fenriria.app.R;

public abstract class BackDispatcherProvider {
    public static final u_2 localBackDispatcher;

    static {
        f0_2 factory = new f0_2(14);
        localBackDispatcher = new u_2(factory);
    }

    public static k0_2 findOnBackDispatcher(Composer composer) {
        h0_2 composerimpl = (h0_2) composer;
        k0_2 dispatcher = (k0_2) composerimpl.k(localBackDispatcher);
        Context originalContext = null;
        if (dispatcher == null) {
            composerimpl.d0(1208426157);
            View view = (View) composerimpl.k(AndroidCompositionLocals_androidKt.f);
            Intrinsics.e(view, "<this>");

            // walk up the view tree looking for a tagged dispatcher owner
            while (true) {
                // Reaching the root, where the parent is not a View, ends the view search with
                // dispatcher null, which sends control to the context search below.
                if (view == null) {
                    dispatcher = null;
                    break;
                }

                Object tag = view.getTag(R.id_2.view_tree_on_back_pressed_dispatcher_owner);

                if (tag instanceof k0_2) {
                    dispatcher = (k0_2) tag;
                } else {
                    dispatcher = null;
                }

                if (dispatcher != null) {
                    break;
                }

                ViewParent parent = kc.a_2.y(view);
                View parentView;

                if (parent instanceof View) {
                    parentView = (View)parent;
                } else {
                    parentView = null;
                }

                view = parentView;
            }

        } else {
            composerimpl.d0(1208423708);
        }

        // Closes the group opened by whichever of the two d0 calls above ran.
        composerimpl.q(false);
        Context context;
        if (dispatcher == null) {
            composerimpl.d0(1208428160);
            context = (Context)composerimpl.k(AndroidCompositionLocals_androidKt.b);
            // fall back to the first context in the wrapper chain that owns a dispatcher
            while (true) {
                // Only ContextWrapper instances are tested; once getBaseContext yields a context
                // that is not a wrapper, the search stops and null is returned.
                if (context instanceof ContextWrapper) {
                    if (context instanceof k0_2) {
                        originalContext = context;
                    }

                    if (originalContext != null) {
                        break;
                    }

                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    originalContext = null;
                    break;
                }
            }
            k0_2 contextDispatcher = (k0_2) originalContext;
            composerimpl.q(false);
            return contextDispatcher;
        }
        composerimpl.d0(1208423789);
        composerimpl.q(false);

        return dispatcher;
    }



}
