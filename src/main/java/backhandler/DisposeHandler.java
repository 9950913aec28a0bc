/*
 * Cleanup run when a disposable effect ends: kind, fixed at construction, picks one of 21 bodies
 * that tear down whatever first and second refer to, such as listener registrations, a shared view
 * attachment, a keep-screen-on window flag, a reader view model's session, bitmaps and pinned
 * items. Each body casts first and second to the types it expects, so the kind passed in must
 * match the objects.
 */
package backhandler;

import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

import app.filebrowser.RemoteCoroutineTask;

import app.insets.q2_2;

import app.archive.ShakeDetector;

import g5.m0_2;
import g5.u0_2;

import app.lambda.a1_2;

import java.util.List;
import java.util.WeakHashMap;

import k1.MutableState;
import k1.o2_2;
import k1.z_2;

import app.reader2.ReaderViewModel;
import app.reader2.IdleState;

import app.archive2.ArchiveSource;

import net.fenriria.app.database.Book;

import app.database.query.o1_2;

import app.alnorex.Player;

import app.subsample.DecodedPanel;
import app.subsample.PanelCanvasState;
import app.subsample.ScaledPoint;

import uj.b0_2;
import uj.l1_2;
import uj.s1_2;

import vi.t_2;

import app.state3.d0_2;
import app.state3.e0_2;
import app.state3.j1_2;
import app.state3.k1_2;
import app.state3.n1_2;

public final class DisposeHandler implements z_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DisposeHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        int i = 0;
        boolean z = true;
        Object obj3 = this.first;
        Object obj2 = this.second;
        // kind selects which registration or resource is released
        switch (this.kind) {
            // Kinds 0 and 1 both pass the callback object to b on the d.b_2; only the cast type
            // differs.
            case 0:
                ((d.b_2)obj3).b((StopCallbackHolder)obj2);
                break;
            case 1:
                ((d.b_2)obj3).b((BackCallbackHandler)obj2);
                break;
            case 2:
                q2_2 q2 = (q2_2)obj3;
                View view = (View)obj2;
                // t counts users of the view; only the disposal that brings it to 0 clears the
                // view's state and removes the attach listener, e.g. t 2 becomes 1 with no
                // cleanup, then the next call reaches 0 and cleans up.
                q2.t -= 1;
                if (q2.t == 0) {
                    WeakHashMap tags = u0_2.a;
                    m0_2.c(view, null);
                    u0_2.p(view, null);
                	view.removeOnAttachStateChangeListener(q2.u);
                }
                break;
            case 3:
                ((SensorManager)obj3).unregisterListener((ShakeDetector)obj2);
                break;
            case 4:
                // Any Exception from the player is swallowed so the window flag below is still
                // cleared.
                try {
                    ri.k progress = (Player)(((MutableState)obj2).getValue());
                    if (progress != null) {
                        progress.e();
                    }
                }
                catch (java.lang.Exception e) { }
                Window window = (Window)obj3;
                if (window != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
                    window.clearFlags(128);
                }
                break;
            case 5:
                Player b2 = (Player)obj3;
                if (b2 != null) {
                    b2.progressListener = null;
                }
            	// The listener is cleared only when a player exists, but the y1.o_2 is cleared in
            	// either case.
            	y1.o_2 progress_ex = (y1.o_2)obj2;
                progress_ex.clear();
                break;
            case 6:
            ((a1_2)obj3).c.j(obj2);
	            break;
            case 7:
                ((j6.j)obj3).h.j.c((k6.k)obj2);
                break;
            case 8:
	            // Passes each j6.j currently listed in the o2_2 state to c on b() of the k6.i_2.
	            for (j6.j it : (List<j6.j>) ((o2_2)obj3).getValue()) {
	                ((k6.i_2)obj2).b().c(it);
	            }
	            break;
            case 9:
                ((app.function.Function0)obj3).invoke();
                ReaderViewModel vm = (ReaderViewModel)obj2;

                xk.j cache = vm.cache;
                synchronized (cache) {
                    cache.c();
                }
            	vm.reset();
                l1_2 job1 = vm.loadJob;

                if (job1 != null) {
                    job1.e(null);
                }
                
                vm.isLoading.getClass();
                vm.isLoading.j(null, false);
                vm.resetView();

                vm.resetSession();
                vm.showControls.getClass();
                vm.showControls.j(null, false);
                vm.showSettings.getClass();
                vm.showSettings.j(null, false);
                vm.progress.getClass();
                vm.progress.j(null, Float.valueOf(0.0f));
                vm.lastPosition = null;
                vm.currentPage.getClass();
                vm.currentPage.j(null, Integer.valueOf(0));
                // currentBook, archive, prefetchJob and saveJob are read into locals before their
                // fields are nulled, because the task launched at the end still needs them.
                Book openBook = vm.currentBook;
                vm.currentBook = null;
                vm.pages.getClass();
                vm.pages.j(null, t_2.a);

                vm.loadState.getClass();
            	vm.loadState.j(null, IdleState.INSTANCE);
                ArchiveSource exSrc = vm.archive;
                vm.archive = null;
                vm.archiveInfo = null;
            	vm.pageImage.i(null);
                vm.pageOffset.getClass();
            	vm.pageOffset.j(null, 0);
                l1_2 job2 = vm.saveJob;
                s1_2 job3 = vm.prefetchJob;
                vm.prefetchJob = null;
            	vm.saveJob = null;

                // saveJob is cancelled here but still handed to the task below, while prefetchJob
                // is passed on without being cancelled.
                if (job2 != null) {
                    job2.e(null);
                }
                // The book was captured before currentBook was nulled; with none open, i stays 0.
                Book book = openBook;
                if (book != null) {
                	i = book.id;
                }

                bk.e_2 dispatchers = uj.m0_2.a;
                // Runs RemoteCoroutineTask in the view model's scope on bk.d_2.c with the book id,
                // the view model, both jobs and the old archive.
                b0_2.v(androidx.lifecycle.u0_2.g(vm), bk.d_2.c, new RemoteCoroutineTask(i, vm, job3, job2, exSrc, null), 2);
                break;

            case 10:
                ((LifecycleOwner)obj3).getLifecycle().c((a7.a_2)obj2);
                break;

            case 11:
                ((LifecycleOwner)obj3).getLifecycle().c((b.f_2)obj2);
                break;

            case 12:
                c0.l_2 wrapper = null;
                MutableState controller = (MutableState)obj3;
                c0.m_2 renderer = (c0.m_2)controller.getValue();
                // With no renderer in the state there is nothing to release, and the state is left
                // as is.
                if  (renderer == null) {
                	return;
                }

                wrapper = new c0.l_2(renderer);
                c0.k interactions = (c0.k)obj2;

                if (interactions != null) {
                    interactions.b(wrapper);
                }

                // The state is cleared only after the wrapper has been handed to interactions,
                // when that is non-null.
                controller.setValue(null);
                break;

            case 13:
                ((o1_2)obj3).c.remove((app.function.Function1)obj2);
                break;

            case 14:
            	DecodedPanel dp = (DecodedPanel)obj3;

                MutableState controller_2 = (MutableState)obj2;

                // A point is stored only for a decoded panel with an image and positive width and
                // height; e.g. width 0 stores null, so the state never keeps a point for an empty
                // panel.
                if (!dp.isDecoded() || dp.image == null || dp.width() <= 0 || dp.height() <= 0) {
                    z = false;
                }
                ScaledPoint point = null;

                if (z) {
                    point = new ScaledPoint(dp.scale, dp.center());
                }
                
                controller_2.setValue(point);
            	break;

            case 15:
            	// Recycles the bitmap of each state's PanelCanvasState when present; both states
            	// keep their values.
            	PanelCanvasState pcs_obj3 = (PanelCanvasState)((MutableState)obj3).getValue();

            	if (pcs_obj3 != null) {
            		pcs_obj3.bitmap.recycle();
            	}

            	PanelCanvasState pcs = (PanelCanvasState)((MutableState)obj2).getValue();

            	if (pcs != null) {
                    pcs.bitmap.recycle();
            	}
            	
                break;

            case 16:
                e0_2 wrapper_2 = (e0_2)obj3;
 
                d0_2 callback = (d0_2)obj2;

                wrapper_2.a.k(callback);

            	break;
            case 17:
                w.o1_2 wrapper_3 = (w.o1_2)obj3;
                w.o1_2 pinnable_container = (w.o1_2)obj2;

                wrapper_3.j_2.remove(pinnable_container);

            	break;
            case 18:
                w.o1_2 container = (w.o1_2)obj3;
            	k1_2 pinned_item_1 = (k1_2)obj2;
            	container.getClass();
            	// Only a pinned item currently held in the k1_2's b state is removed; a null value
            	// leaves i unchanged.
            	j1_2 pinned_item_2 = (j1_2)pinned_item_1.b.getValue();
            	if (pinned_item_2 != null) {
            		n1_2 pinnedContainer = pinned_item_2.a;
            		container.i.remove(pinnedContainer);
            	}
            	break;
            case 19:
            	w.o1_2 pc = (w.o1_2)obj3;
            	n1_2 pc2 = (n1_2)obj2;
            	pc.i.remove(pc2);
            	break;

        	// Every kind above 19 or below 0 lands here and calls the Function1 with false.
        	default:

            	((DecodedPanel)obj3).getClass();
            	((app.function.Function1)obj2).invoke(Boolean.FALSE);
            	break;
        }
    }
}
