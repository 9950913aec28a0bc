/*
 * Runs one of three MainActivity actions, chosen by an integer code fixed at construction, so one
 * Function0 type can serve as several callbacks. Code 0 returns the activity's ReaderViewModel
 * from its ViewModelStore. Code 1 calls isPremiumExpired on the activity's view model and returns
 * Unit. Any other code calls finishAffinity and returns Unit.
 */
package app.inject;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.bookmark2.BookPageLister;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.fenriria.app.MainActivity;
import net.fenriria.app.FenriRiaApplication;

public final class MainActivityAction implements Function0 {

    public final MainActivity activity;
    /**
     * 0 obtains the ReaderViewModel, 1 runs the premium expiry check, and every other value
     * finishes the activity's task affinity.
     */
    public final int action;

    public MainActivityAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        int action = this.action;

        Unit unit = Unit.INSTANCE;

        MainActivity activity = this.activity;

        switch (action) {

            case 0: {

                int defaultFlags = MainActivity.defaultFlags;

                ViewModelStore store = activity.getViewModelStore();

                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();

                CreationExtras creationExtras =
                        activity.getDefaultViewModelCreationExtras();

                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");

                BookPageLister provider =
                        new BookPageLister(store, factory, creationExtras);

                // The key below is ViewModelProvider's default key prefix followed by the class's
                // qualified name, so the lookup uses the same slot a default provider would use
                // for ReaderViewModel.
                KClass kClass =
                        Reflection.getOrCreateKotlinClass(ReaderViewModel.class);

                String canonicalName = kClass.getQualifiedName();

                // Local and anonymous classes have no qualified name, so no key can be built for
                // them.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }

                return (ReaderViewModel) provider.get(
                        kClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            }

            case 1: {

                int defaultFlags = MainActivity.defaultFlags;

                ReaderViewModel viewModel = activity.getViewModel();

                viewModel.isPremiumExpired();

                return unit;
            }

            default: {

                int defaultFlags = MainActivity.defaultFlags;

                activity.finishAffinity();

                return unit;
            }
        }
    }

    /**
     * The application argument is not stored; this constructor always builds the code-1 action for
     * the given activity.
     */
    public MainActivityAction(FenriRiaApplication application, MainActivity activity) {
        this.action = 1;
        this.activity = activity;
    }


}
