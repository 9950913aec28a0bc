/*
 * Installs composable content as an activity's content view, reusing the o1_2 view when it is the
 * first child of the content frame, or otherwise creating one, registering the activity on the
 * decor view and setting it as content.
 */
package backhandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.u0_2;

import app.task.o1_2;

public abstract class ComposeActivityHelper {

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(b.p_2 ca, u1.d_2 c) {
        Object parent = ca.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup v = (ViewGroup)parent;
        o1_2 abstract_composition_view = null;
        Object child = v.getChildAt(0);

        if (child instanceof o1_2) {
            abstract_composition_view = (o1_2)child;
        }

        if (abstract_composition_view == null) {
        	abstract_composition_view = new o1_2(ca);
            abstract_composition_view.setParentCompositionContext(null);
            abstract_composition_view.setContent(c);
            View decor = ca.getWindow().getDecorView();

            // Each owner is set on the decor view only when none is there, so values placed
            // earlier are kept.
            if (u0_2.d(decor) == null) {
                u0_2.h(decor, ca);
            }
            if (u0_2.e(decor) == null) {
                u0_2.i(decor, ca);
            }
            if (com.bumptech.glide.g_2.o(decor) == null) {
                com.bumptech.glide.g_2.z(decor, ca);
            }
            ca.setContentView(abstract_composition_view, contentLayoutParams);
            return;
        }

        abstract_composition_view.setParentCompositionContext(null);
        abstract_composition_view.setContent(c);
    }

}
