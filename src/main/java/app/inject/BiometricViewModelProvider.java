/*
 * Supplies objects tied to a BiometricActivity, chosen by variant. Variant 0 creates a new
 * BiometricAuthHandler on every call. Any other value fetches HubSessionViewModel2 through a
 * provider built from the activity's ViewModel store, default factory and creation extras.
 */
package app.inject;

import androidx.lifecycle.b1;
import androidx.lifecycle.e1_2;

import app.function.Function0;

import app.biometric.BiometricAuthHandler;

import net.fenriria.app.BiometricActivity;

public final class BiometricViewModelProvider implements Function0 {
    public final int variant;
    public final BiometricActivity activity;

    public BiometricViewModelProvider(BiometricActivity biometricActivity, int i) {
        this.variant = i;
        this.activity = biometricActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BiometricActivity biometricActivity = this.activity;
                return new BiometricAuthHandler(biometricActivity);
            default:
                BiometricActivity biometricActivity2 = this.activity;
                e1_2 viewModelStore = biometricActivity2.getViewModelStore();
                b1 defaultViewModelProviderFactory = biometricActivity2.getDefaultViewModelProviderFactory();
                f6.c_2 defaultViewModelCreationExtras = biometricActivity2.getDefaultViewModelCreationExtras();
                jj.l_2.e(viewModelStore, "store");
                jj.l_2.e(defaultViewModelCreationExtras, "defaultCreationExtras");
                qk.b1 viewModelProvider = new qk.b1(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                // A class without a qualified name, such as a local or anonymous one, is rejected
                // before any lookup.
                jj.f_2 modelClass = jj.z_2.a(HubSessionViewModel2.class);
                String qualifiedName = modelClass.b();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix plus the qualified name, e.g. ending in
                // ":app.inject.HubSessionViewModel2", so every call for this class uses the same
                // key in the activity's store.
                return (HubSessionViewModel2) viewModelProvider.p(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
    }
}
