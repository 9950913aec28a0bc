/*
 * Implements ten callback and factory interfaces in one class, and the kind passed at construction
 * decides what target holds and which methods make sense. Most methods cast target to the type
 * they need, so calling one on an instance built for another kind throws ClassCastException. The
 * methods cover menu and panel closing, a connection retry loop, remote call callbacks, verbose
 * logging, a migration registry, a comparator-ordered node set and RecyclerView view-holder
 * position bookkeeping. Kind and target are the only shared state, and nothing here synchronizes
 * access to target.
 */
package app.bookmark2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderBase;
import app.activity.ActivityHelperApi31;
import app.analytics.AnalyticsManager;
import app.billing.BillingOutcome;
import app.billing.PurchaseResult;
import app.collection.ReferenceArray;
import app.common.BindListener;
import app.monitor.BindRequest;
import app.common.ViewCachePool;
import compat.PlatformCompat;
import app.compat.PlatformCompatApi28;
import app.compose.ManagedValuesStore;
import app.compose.StoreHost;
import app.compose.util.RuntimeChecks;
import app.connection.AttemptPlan;
import app.connection.AttemptResult;
import app.connection.ConnectionFinder;
import app.connection.ConnectionPlanner;
import app.connection.PooledConnection;
import app.context.ContextBinding;
import app.coroutines.DeferredJob;
import app.coroutines.Job;
import app.coroutines.PendingContinuation;
import app.delegate.CompatDelegate;
import app.delegate.PanelState;
import app.di.InstanceSource;
import app.errors.DocumentQueries;
import app.factory.Supplier;
import app.layout.NodeOrder;
import app.layout.NodeSet;
import app.layout.UiNode;
import app.legacy.ActivityHelper;
import app.list.ItemHolder;
import app.list.ItemLayoutParams;
import app.list.PendingUpdate;
import app.logging.VerboseLogger;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.reader.share.IntTriple;
import app.runtime.RuntimeOption;
import app.runtime.ServiceRuntime;
import app.source.ValueSource;
import app.state.StateEntry;
import app.admonitor.AdMonitorDbExecutor;
import app.util.Checks;
import app.view.MenuEntryProvider;
import app.view.ViewController;
import app.widget.ArgumentBundle;
import app.widget.OverflowPresenter;

import com.xiaomi.push.service.XMPushService;

import io.ApiResponse;
import io.CallFuture;
import io.CallTypeAdapter;
import io.QueuedCall;
import io.RemoteCall;
import io.ResponseListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fenriria.app.MainActivity;

// Shared callback object; kind selects what target holds and which methods apply.
public class TypedDelegate implements StoreHost, BindListener, ConnectionFinder, VerboseLogger, Supplier, PresenterCallback, ResponseListener, CallTypeAdapter, MenuCallback, InstanceSource {
	/**
	 * Fixed at construction. Only the int constructor and toString read it; every other method
	 * relies on the caller picking a matching instance.
	 */
	public final int kind;
	/**
	 * Untyped and mutable. The (int, boolean) constructor leaves it null.
	 */
	public Object target;
	
	public TypedDelegate(int i) {
		this.kind = i;
		switch (i) {
			// Kinds not listed, including kind 1 that toString prints, get a NodeSet ordered by
			// NodeOrder.COMPARATOR, which addNode and removeNode expect.
			default:
				this.target = new NodeSet(NodeOrder.COMPARATOR);
				break;
			case 11:
				// The API level picks the node provider class, and both receive this delegate.
				this.target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderBase(this);
				break;
			case 13:
				this.target = new ReferenceArray(new StateEntry[16]);
				break;
			case 22:
				// API 28 and newer use the dedicated class; older levels build PlatformCompat with
				// argument 9.
				if (Build.VERSION.SDK_INT >= 28) {
					this.target = new PlatformCompatApi28();
				} else {
					this.target = new PlatformCompat(9);
				}
				break;
			case 26:
				// This map is the one addMigration expects, keyed by migration start and keeping
				// starts in insertion order.
				this.target = new LinkedHashMap();
				break;
			case 2:
				ManagedValuesStore store = new ManagedValuesStore();
				this.target = store;
				// Enters a store that is not yet active. A store already marked entered is
				// reported through RuntimeChecks.illegalState before enter() runs again.
				if (!store.active) {
					if (store.entered) {
						RuntimeChecks.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
					}
					store.enter();
					store.entered = true;
				}
				break;
		}
	}

	public TypedDelegate(int kind, Object v) {
		this.kind = kind;
		this.target = v;
	}

	/**
	 * The flag is neither stored nor used, and target stays null, so only methods that never read
	 * target fit this instance.
	 */
	public TypedDelegate(int kind, boolean v) {
		this.kind = kind;
	}

	public TypedDelegate(MainActivity activity) {
		super();
		this.kind = 5;

		// API 31 and newer get the specialized helper; both helpers wrap the activity.
		this.target = Build.VERSION.SDK_INT >= 31 ? new ActivityHelperApi31(activity) : new ActivityHelper(activity);
	}

	public TypedDelegate(View view) {
		super();
		this.kind = 9;
		// On API 30 and newer a ViewController is built and its view field is assigned directly as
		// well. Older levels get an AdMonitorDbExecutor with the same arguments.
		if (Build.VERSION.SDK_INT >= 30) {
			ViewController controller = new ViewController(10, view);
			controller.view = view;
			this.target = controller;
		} else {
			this.target = new AdMonitorDbExecutor(10, view);
		}
	}

	public TypedDelegate(Context context) {
		super();
		this.kind = 27;
		
		ContextBinding binding = new ContextBinding(context, 2);
		
		this.target = binding;
	}
	
	public TypedDelegate(AdMonitorDbExecutor executor) {
		super();
		this.kind = 3;
		// Copies the executor's map and wraps the copy read-only, so later changes to the
		// executor's map do not show here. A target that is not a HashMap throws
		// ClassCastException.
		HashMap map = (HashMap) executor.target;
		HashMap hashMap = new HashMap(map);
		this.target = Collections.unmodifiableMap(hashMap);
	}

	@Override
	public void onCloseMenu(MenuModel menu, boolean b) {
		CompatDelegate delegate = (CompatDelegate)this.target;

		// Panels are searched by the root menu. For a submenu, b2 is true and the root menu stands
		// in for it.
		MenuModel menu2 = menu.getRootMenu();
		boolean b2 = menu2 != menu;
		MenuModel menu3 = b2 ? menu2 : menu;
		
		int i = 0;
		PanelState[] panels = delegate.panels;
		// A null panels array counts as zero panels, so nothing is closed.
		int n = panels != null ? panels.length : 0;
		PanelState panelRow;
		// Linear search by identity, not equals, for the first panel holding menu3. For example,
		// panels [null, P] with P.menu == menu3 stops at i = 1.
		while (true) {
			panelRow = null;
			if (i >= n) {
				break;
			}
			PanelState candidate = panels[i];
			if (candidate != null && candidate.menu == menu3) {
				panelRow = candidate;
				break;
			}

			i += 1;
		}
		// With no matching panel, nothing happens. For a submenu, the root panel is reported
		// closed with its feature id and then closed with true, whatever b is. For a root menu, b
		// is passed through.
		if (panelRow == null) {
		} else if (b2) {
			delegate.onPanelClosed(panelRow.featureId, panelRow, menu2);
			delegate.closePanel(panelRow, true);
		} else { 
			delegate.closePanel(panelRow, b);
		}
	}
	
	@Override
	public PooledConnection find() {
		// Loops until a connection is returned, the call is canceled, or the planner has no
		// further option. The exception that escapes at the end is the first IOException, with
		// later ones attached as suppressed.
		IOException ioe;
		IOException ioe2 = null;
		
		while (true) {
			try {
				ConnectionPlanner planner = (ConnectionPlanner)this.target;

				// Cancellation is checked at the top of each pass, so a cancel during an attempt
				// takes effect on the next loop and ends with IOException("Canceled").
				if (!planner.call.canceled) ; else {
					break;
				}
				
				try {
					AttemptPlan plan = planner.plan();
					// A ready plan skips attempting and goes straight to finish().
					if (!plan.isReady()) {
						AttemptResult result = plan.attempt();
						// If the first attempt gives neither a next plan nor a failure,
						// attemptNext() is tried once and its result is used instead.
						if ((result.nextPlan == null && result.failure == null ? 1 : 0) == 0) ; else {
							result = plan.attemptNext();
						}

						AttemptPlan nextPlan = result.nextPlan;
						Throwable th = result.failure;
						
						// A failure is thrown here. An IOException is caught below and counts as
						// one failed try; any other throwable goes to the outer catch.
						if (th == null) ; else {
							throw th;
						}

						// A follow-up plan is pushed to the front of deferredPlans, and the loop
						// starts a new pass.
						if (nextPlan == null) ; else {
							planner.deferredPlans.addFirst(nextPlan);
							
							continue;
						}
					}
					
					return plan.finish();
				} catch (IOException ioe3) {
					// The first IOException is kept as the one to throw, and later ones are added
					// to it. For example, three failures give one exception with two suppressed.
					if (ioe2 == null) {
						ioe2 = ioe3;
					} else {
						DocumentQueries.addSuppressed(ioe2, ioe3);
					}

					// Retries only while the planner reports another option; otherwise control
					// falls through to throw the collected exception.
					boolean z = planner.hasNext(null);
					if (z) {
						continue;
					}
				}

				throw ioe2;
			} catch (Throwable th3) {
				// Also catches the throw of ioe2 above. rethrowUnchecked passes every throwable
				// out unchanged, including checked ones that find() does not declare.
				throw rethrowUnchecked(th3);
			}
		}

		IOException canceled = new IOException("Canceled");
		ioe = canceled;

		throw rethrowUnchecked(ioe);
	}
	
	@Override
	public void onFailure(RemoteCall call, Throwable th) {
		// Target must be the continuation waiting on the call. The throwable goes through e_2.k,
		// and the continuation resumes with what that returns.
		PendingContinuation continuation = (PendingContinuation)this.target;

		Object failure = com.bumptech.glide.e_2.k(th);
		continuation.resumeWith(failure);
	}
	
	@Override
	public Object create() {
		// Builds a new ServiceRuntime on every call from the bundle's seven slots, in order from
		// first to seventh. A slot of the wrong type throws ClassCastException.
		ArgumentBundle args = (ArgumentBundle)this.target;

		return new ServiceRuntime((ValueSource)args.first, (ValueSource)args.second, (ValueSource)args.third, (ValueSource)args.fourth,
		 (RuntimeOption)args.fifth, (RuntimeOption)args.sixth, (com.xiaomi.push.service.b0_2)args.seventh);
	}
	
	@Override
	public ConnectionPlanner planner() {
		// Hands target to callers as the planner that find() also uses.
		return (ConnectionPlanner)this.target;
	}
	
	@Override
	public void onResponse(RemoteCall call, ApiResponse response) {
		PendingContinuation continuation = (PendingContinuation)this.target;

		continuation.resumeWith(response);
	}
	
	@Override
	public void log(String str, Throwable th) {
		// Target is the log tag, so this kind must hold a String. Messages go out at verbose
		// level.
		Log.v((String)this.target, str, th);
	}
	
	@Override
	public boolean onOpenSubMenu(MenuModel menu) {
		CompatDelegate delegate = (CompatDelegate)this.target;

		// Only the root menu of a delegate with an action bar reaches the window callback, and
		// only while the delegate is not destroyed. The method returns true in every case.
		if (menu == menu.getRootMenu() && delegate.hasActionBar) {
			Window.Callback callback = delegate.window.getCallback();
			if (callback != null) {
				boolean z = delegate.destroyed;
				if (!z) {
					callback.onMenuOpened(108, menu);
				}
			}
		}
		
		return true;
	}

	@Override
	public Object get() {
		com.xiaomi.push.service.b0_2 holder = (com.xiaomi.push.service.b0_2)this.target;

		// On each call, reads the cache directory through the application context of the Context
		// held in the holder's d field.
		return ((Context)holder.d).getApplicationContext().getCacheDir();
	}
	
	@Override
	public void onMenuModeChange(MenuModel menu) {
		Toolbar toolbar = (Toolbar)this.target;

		OverflowPresenter presenter = toolbar.a.t;
		// Providers are told of the menu only when there is no overflow presenter or its overflow
		// is not showing. The analytics manager below is told either way.
		if (presenter == null || !presenter.isOverflowShowing()) {
			// Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
			// during the loop do not disturb it.
			for (MenuEntryProvider p : (CopyOnWriteArrayList<MenuEntryProvider>) toolbar.G.b) {
				((androidx.fragment.app.u0_2) p).a.s(menu);
			}
		}
		
		AnalyticsManager analyticsManager = toolbar.O;
		if (analyticsManager != null) {
			analyticsManager.onMenuChanged(menu);
		}
	}
	
	@Override
	public Type responseType() {
		return (Type)this.target;
	}
	
	@Override
	public void log(String str) {
		Log.v((String)this.target, str);
	}
	
	@Override
	public void onBind(BindRequest request) {
		XMPushService xMPushService = (XMPushService)this.target;

		// Wraps the bind request in a task tied to the service and passes the task to the
		// service's a method.
		com.xiaomi.push.service.l_2 task = new com.xiaomi.push.service.l_2(xMPushService, request, 0);
		xMPushService.a(task);
	}
	
	@Override
	public Object adapt(QueuedCall call) {
		// Returns the future at once. The call is enqueued with an AdMonitorDbExecutor of kind 14
		// wrapping the future, and completion comes later through that callback. Target is not
		// read.
		CallFuture future = new CallFuture(call);
		
		call.enqueue(new AdMonitorDbExecutor(14, future));

		return future;
	}
	
	@Override
	public boolean onMenuItemSelected(MenuModel menu, MenuItem mi) {
		// Returning false leaves item selection unhandled by this callback.
		return false;
	}
	
	public void addNode(UiNode node) {
		// Attachment is checked before the set is touched; removeNode applies the same rule.
		if (!node.isAttached()) {
			Checks.illegalState("DepthSortedSet.add called on an unattached node");
		}

		NodeSet nodes = (NodeSet)this.target;

		nodes.add(node);
	}

	public void onRestoreInstanceState(int i, NodeInfo info, String str, Bundle b) {
	}

	public void addMigration(IntTriple migration) {
		// Migrations are stored as start -> (end -> migration), with ends sorted ascending by the
		// TreeMap. For example, 1->2 and 1->3 share the inner map under key 1.
		int i1 = migration.start;
		int i2 = migration.end;

		LinkedHashMap migrations = (LinkedHashMap)this.target;

		Integer startKey = i1;

		TreeMap treeMap = 
		 (TreeMap)migrations.get(startKey);
		if (treeMap == null) {
			treeMap = new TreeMap();
			migrations.put(startKey, treeMap);
		}

		// Adding the same start and end twice logs a warning naming both migrations, and the newer
		// one replaces the older.
		if (treeMap.containsKey(i2)) {
			StringBuilder sb = new StringBuilder("Overriding migration ");
			Object existing = treeMap.get(i2);
			Log.w("ROOM", sb.append(existing).append(" with ").append(migration).toString());
		}

		treeMap.put(i2, migration);
	}
	
	public NodeInfo findSlot(int i) {
		return null;
	}

	public void dispatchUpdate(PendingUpdate update) {
		RecyclerView recyclerView = (RecyclerView)this.target;

		// Each cmd value of 1, 2, 4 or 8 goes to a different method of recyclerView.m with
		// positionStart and itemCount. Any other value is ignored.
		int i = update.cmd;
		if (i != 1) {
			if (i != 2) {
				if (i != 4) {
					if (i != 8) {
					} else {
						int start = update.positionStart;
						int count = update.itemCount;
						
						recyclerView.m.Z(start, count);
					}
				} else {
					int start = update.positionStart;
					int count = update.itemCount;
					
					recyclerView.m.b0(start, count);
				}
			} else {
				int start = update.positionStart;
				int count = update.itemCount;
				
				recyclerView.m.a0(start, count);
			}
		} else {
			int start = update.positionStart;
			int count = update.itemCount;
			
			recyclerView.m.X(start, count);
		}
	}
	
	public NodeInfo findItemSlot(int i) {
		return null;
	}

	public ItemHolder findViewHolderForPosition(int i) {
		// Scans attached children for a valid holder at position i. A match whose view is in the
		// list e.d is remembered but the scan goes on. For example, with two matches where only
		// the second is outside that list, the second is returned.
		RecyclerView recyclerView = (RecyclerView)this.target;

		int v = recyclerView.e.R();
		int k = 0;
		ItemHolder viewHolder = null;
		while (k < v) {
			View view = recyclerView.e.Q(k);
			ItemHolder candidate = RecyclerView.I(view);
			if (candidate != null && !candidate.isInvalid() && candidate.position == i) {
				com.xiaomi.push.service.b0_2 b0 = recyclerView.e;
				View view2 = candidate.itemView;
				if (!((ArrayList)b0.d).contains(view2)) {
					viewHolder = candidate;
					break;
				}
				viewHolder = candidate;
			}

			k += 1;
		}

		// A holder whose view is in that list is never returned, even when it is the only match;
		// null comes back instead.
		if (viewHolder != null) {
			com.xiaomi.push.service.b0_2 b2 = recyclerView.e;
			View view3 = viewHolder.itemView;
			if (((ArrayList)b2.d).contains(view3)) ; else {
				return viewHolder;
			}
		}
			
		return null;
	}

	@Override
	public String toString() {
		// Only kind 1 prints the node set's contents; other kinds use Object's default string.
		switch (kind) {
			default:
				return super.toString();
			case 1:
				return ((NodeSet)this.target).toString();
		}
	}

	public void markRangeChanged(int i, int j, Object object) {
		// Covers positions i through i + j - 1. For example, i = 5 and j = 3 marks 5, 6 and 7.
		RecyclerView recyclerView = (RecyclerView)this.target;

        int v = recyclerView.e.R();
        int k = i + j;
        
        for (int l = 0; l < v; l += 1) {
            View view = recyclerView.e.Q(l);
            ItemHolder holder = RecyclerView.I(view);
            
			// Attached children skip ignored holders, but the cache pass below checks only for
			// null.
			if (holder != null && !holder.shouldIgnore()) {
				int idx = holder.position;
				if (idx >= i && idx < k) {
					holder.addFlags(2);
					// A null payload sets flag 1024 and keeps no payload; once 1024 is set, later
					// payloads for that holder are dropped. Otherwise the payload list and its
					// read-only view are created together on first use.
					if (object == null) {
						holder.addFlags(1024);
					} else if ((holder.flags & 1024) == 0) {
						if (holder.payloads == null) {
							ArrayList list = new ArrayList();
							holder.payloads = list;
							holder.unmodifiablePayloads = Collections.unmodifiableList(list);
						}
						
						holder.payloads.add(object);
					}
					
					ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
					params.insetsDirty = true;
				}
			}
		}
		ViewCachePool recycler = recyclerView.b;
		ArrayList cached = (ArrayList)recycler.cachedViews;
		int n = cached.size() - 1;
		// Walks the cache from the end, so if recycleCachedView removes entry n, the entries still
		// to visit keep their indices.
		while (n >= 0) {
			ItemHolder viewHolder = (ItemHolder)cached.get(n);
			if (viewHolder != null) {
				int idx = viewHolder.position;
				
				if (idx >= i && idx < k) {
					viewHolder.addFlags(2);
					recycler.recycleCachedView(n);
				}
			}

			n -= 1;
		}
		recyclerView.r0 = true;
	}

	public void offsetPositions(int i, int j) {
		// Shifts every attached, non-ignored holder at position i or later by j, and every cached
		// holder at i or later. For example, i = 4 and j = 2 moves 4 to 6 and 9 to 11, and leaves
		// 3 alone.
		RecyclerView recyclerView = (RecyclerView)this.target;

		int i2 = recyclerView.e.R();
		int k = 0;
		while (k < i2) {
			View view = recyclerView.e.Q(k);
			ItemHolder viewHolder = RecyclerView.I(view);
			k += 1;

			if (viewHolder == null) continue;
			if (viewHolder.shouldIgnore()) continue;

			int i3 = viewHolder.position;
			
			if (i3 >= i) {
			} else {
				continue;
			}
			
			viewHolder.offsetPosition(j, false);
			// n0.f is set only when at least one attached holder actually moved.
			recyclerView.n0.f = true;
		}
		
		ViewCachePool recycler = recyclerView.b;
		ArrayList cached = (ArrayList)recycler.cachedViews;
		int i4 = cached.size();
		k = 0;
		while (k < i4) {
			ItemHolder viewHolder = (ItemHolder)cached.get(k);
			k += 1;

			if (viewHolder == null) continue;

			int i3 = viewHolder.position;
			
			if (i3 >= i) {
			} else {
				continue;
			}
			
			viewHolder.offsetPosition(j, false);
		}

		// Layout is requested only after both the attached and the cached holders have been
		// shifted.
		recyclerView.requestLayout();
		recyclerView.q0 = true;
	}

	/**
	 * Moves the item at i to j. For example, i = 2 and j = 5 maps 2 to 5 and 3, 4, 5 to 2, 3, 4; i
	 * = 5 and j = 2 maps 5 to 2 and 2, 3, 4 to 3, 4, 5.
	 */
	public void movePositions(int i, int j) {
		RecyclerView recyclerView1 = (RecyclerView)this.target;

		int childCount = recyclerView1.e.R();
		int k = 0;
		int i4 = -1;

		int i3;
		// k and i3 are the lower and upper ends. Step i4 is -1 when moving forward and +1 when
		// moving back.
		if (i < j) {
			k = i;
			i3 = j;
		} else {
			i3 = i;
			k = j;
			i4 = 1;
		}
		
		int l = 0;
		while (l < childCount) {
			View view1 = recyclerView1.e.Q(l);
			ItemHolder viewHolder = RecyclerView.I(view1);
			l += 1;
			// Unlike offsetPositions, this pass does not skip holders for which shouldIgnore is
			// true.
			if (viewHolder == null) continue;
			
			int i7 = viewHolder.position;
			if (i7 >= k) ; else {
				continue;
			}
			
			if (i7 <= i3) {
			} else {
				continue;
			}
			
			int i8 = i;
			// The moved item itself jumps by j - i instead of the one-step shift.
			if (i7 == i8) {
				int delta = j - i8;
				viewHolder.offsetPosition(delta, false);
			} else {
				viewHolder.offsetPosition(i4, false);
			}
			
			recyclerView1.n0.f = true;
		}
		
		// Recomputes the same bounds and step for the cached holders, which move by the same rule.
		int cacheEnd = j;
		if (i < cacheEnd) {
			k = i;
			cacheEnd = j;
			i4 = -1;
		} else {
			k = j;
			i4 = 1;
			cacheEnd = i;
		}
		
		int step = i4;
		ViewCachePool recycler = recyclerView1.b;
		ArrayList cached = (ArrayList)recycler.cachedViews;
		int cachedCount = cached.size();
		l = 0;
		while (l < cachedCount) {
			ItemHolder viewHolder = (ItemHolder)cached.get(l);
			l += 1;

			if (viewHolder == null) continue;

			int position = viewHolder.position;

			if (position >= k) ; else {
				continue;
			}

			if (position <= cacheEnd) {} else {
				continue;
			}

			if (position == i) {
				int delta = j - i;
				viewHolder.offsetPosition(delta, false);

				continue;
			}

			viewHolder.offsetPosition(step, false);
		}

		recyclerView1.requestLayout();
		recyclerView1.q0 = true;
	}
	
	/**
	 * Returns whatever NodeSet.remove reports for this node, after the same attachment check as
	 * addNode.
	 */
	public boolean removeNode(UiNode node) {
		if (!node.isAttached()) {
			Checks.illegalState("DepthSortedSet.remove called on an unattached node");
		}

		NodeSet nodes = (NodeSet)this.target;

		return nodes.remove(node);
	}

	public boolean performAction(int i, int action, Bundle arguments) {
		return false;
	}

	public void submitPurchase(BillingOutcome result, com.google.android.gms.internal.play_billing.j purchases) {
		// Completes the waiting job with the billing outcome and purchases paired in a
		// PurchaseResult.
		Job job = (DeferredJob)this.target;

		job.complete(new PurchaseResult(result, purchases));
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable leaves unchanged.
		// Callers write throw rethrowUnchecked(...) only so the compiler sees the path end.
		throw (T) thrown;
	}
}
