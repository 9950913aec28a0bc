/*
 * Acts as a Function0 factory that supplies a value chosen by the kind number fixed at
 * construction.
 */
package app.garvetix;

import ai.onnxruntime.OrtEnvironment;

import collections.EmptySet;

import compose.CompositionLocal;
import compose.CompositionLocalKey;

import container.SaveContainer;

import coroutines.Dispatchers;

import app.function.Function0;

import locals.LocalDefaults;
import locals.LocalHolder;

import owners.OwnerLocals;
import owners.ProviderLocals;

import scheduling.CoroutineDispatcher;
import scheduling.IoDispatcher;

import view.ContainerView;

/** 종류 번호에 따라 기본값을 돌려주는 공급자. */
public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the ONNX Runtime shared environment, 1 the IO dispatcher and 3
        // LocalDefaults.DEFAULT. Kinds 2, 4 and 5 return null, and kind 6 always throws
        // IllegalStateException.
        switch (this.kind) {
            case 0:
                return OrtEnvironment.getEnvironment();
            case 1:
                CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
                return IoDispatcher.INSTANCE;
            case 2:
                CompositionLocal holderLocal = LocalHolder.local;
                return null;
            case 3:
                return LocalDefaults.DEFAULT;
            case 4:
                CompositionLocalKey ownerLocal = OwnerLocals.local;
                return null;
            case 5:
                CompositionLocalKey providerLocal = ProviderLocals.local;
                return null;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            // Every kind outside 0 to 6, including 7 from the second constructor, yields the empty
            // set.
            default:
                return EmptySet.INSTANCE;
        }
    }

    /**
     * Both arguments are ignored and only kind 7 is recorded, so invoke returns EmptySet.INSTANCE.
     */
    public ServiceProvider(SaveContainer containerSave, ContainerView containerView) {
        this.kind = 7;
    }
}
