/*
 * Context-bound callback whose index picks one of three jobs. Index 0 opens the app's store
 * listing through a market URI aimed at the Play Store app, and falls back to the web listing on
 * any failure. Index 1 builds a navigation helper, restores its controller from a saved Bundle
 * (navigator state, back stack, id pairs, saved stack states, deep-link flag) and returns it. Any
 * other index is a DisposableEffect body that sets a window flag on the context's activity and
 * returns a handle wrapping that window.
 */
package app.ui2;

import app.function.Function1;
import app.image.ui.ImageState;
import app.messaging.AppUtils;
import app.reader2.ReaderScreenKt;
import app.ui.DisposableEffectHandle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import collections.NavBackStackQueue;

import lang.Intrinsics;

import navigation.NavBackStackEntry;
import navigation.NavigationStoreHelper;

import navstate.NavigationController;

import runtime.DisposableEffectScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ui.Unit;

public final class StoreNavigationHelper implements Function1 {

    public final int caseIndex;
    public final Context context;

    public StoreNavigationHelper(Context context, int i) {
        this.caseIndex = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // The package name fills both the market URI and the web URI, so both point to
                // this app's own listing.
                String packageName = context.getPackageName();
                try {
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // when that app is missing, which sends control to the web fallback.
                    intent.setPackage("com.android.vending");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the context may
                    // not be an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable unused) {
                    Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                    intent2.addFlags(268435456);
                    context.startActivity(intent2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument is the saved state and may be null; in that case the fresh helper
                // is returned with nothing restored.
                final Bundle bundle = (Bundle) obj;
                final NavigationStoreHelper navigationStoreHelper = ImageState.createImageLoader(this.context);
                if (bundle != null) {
                    // Setting the class loader first lets the parcelable lists below unpack with
                    // the app's classes.
                    bundle.setClassLoader(navigationStoreHelper.context.getClassLoader());
                }
                final NavigationController controller = navigationStoreHelper.controller;
                final LinkedHashMap backStackMap = controller.backStackMap;
                boolean handledByDefault = false;
                if (bundle != null) {
                    // A missing key sets the field to null rather than keeping an earlier value.
                    controller.navigatorState = bundle.containsKey("android-support-nav:controller:navigatorState")
                            ? AppUtils.getRequiredBundle(bundle, "android-support-nav:controller:navigatorState") : null;
                    controller.backStack = bundle.containsKey("android-support-nav:controller:backStack")
                            ? (Bundle[]) AppUtils.getRequiredParcelableList(bundle, "android-support-nav:controller:backStack")
                            .toArray(new Bundle[0]) : null;
                    // Cleared before refilling, so saved states from an earlier restore never mix
                    // with these.
                    backStackMap.clear();
                    // Id pairs are restored only when both keys exist, and they are matched by
                    // position. For example, destination ids [7, 9] with ids ["a", ""] give 7 to
                    // "a" and 9 to null, since the empty string stands for no id. The id list must
                    // be at least as long as the array, or get throws IndexOutOfBoundsException.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        final int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            // A key that exists but maps to null ends the restore with an
                            // exception instead of continuing.
                            com.bumptech.glide.e_2.v("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        final List stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            com.bumptech.glide.e_2.v("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int i = 0;
                        for (int destId : intArray) {
                            final int next = i + 1;
                            final Integer key = destId;
                            controller.backStackIds.put(key,
                                    !Intrinsics.areEqual(stringArrayList.get(i), "") ? (String) stringArrayList.get(i) : null);
                            i = next;
                        }
                    }
                    // Each saved id names a further key, the prefix plus the id, that holds that
                    // stack's entry Bundles. Ids whose key is absent are skipped and get no map
                    // entry.
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        final ArrayList<String> stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 == null) {
                            com.bumptech.glide.e_2.v("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        int size = stringArrayList2.size();
                        int i = 0;
                        while (i < size) {
                            Object element = stringArrayList2.get(i);
                            i++;
                            String id = (String) element;
                            String key = "android-support-nav:controller:backStackStates:" + id;
                            Intrinsics.checkNotNullParameter(key, "key");
                            if (bundle.containsKey(key)) {
                                final ArrayList requiredParcelableList = AppUtils.getRequiredParcelableList(bundle,
                                        "android-support-nav:controller:backStackStates:" + id);
                                // Entries are appended in saved order, so the queue keeps the
                                // original stack order.
                                final NavBackStackQueue navBackStackQueue = new NavBackStackQueue(requiredParcelableList.size());
                                int listSize = requiredParcelableList.size();
                                int j = 0;
                                while (j < listSize) {
                                    Object entry = requiredParcelableList.get(j);
                                    j++;
                                    Bundle entryBundle = (Bundle) entry;
                                    navBackStackQueue.addLast(new NavBackStackEntry(entryBundle));
                                }
                                backStackMap.put(id, navBackStackQueue);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    final boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean storedValue;
                    // Reading the flag with both defaults tells an absent key from a stored false.
                    // An absent key gives false and then true, so storedValue is null and the
                    // default false is used. A stored false gives false twice, and a stored true
                    // gives true.
                    if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        storedValue = null;
                    } else {
                        storedValue = deepLinkHandled;
                    }
                    navigationStoreHelper.deepLinkHandled = storedValue != null ? storedValue.booleanValue() : handledByDefault;
                }
                return navigationStoreHelper;
            }
            default: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // When no activity is found, no flag is set and the handle receives a null window.
                final Activity findActivity = ReaderScreenKt.findActivity(this.context);
                Window window = null;
                if (findActivity != null) {
                    window = findActivity.getWindow();
                }
                if (window != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, and the same window
                    // is handed to the returned handle.
                    window.addFlags(128);
                }
                return new DisposableEffectHandle(12, window);
            }
        }
    }
}
