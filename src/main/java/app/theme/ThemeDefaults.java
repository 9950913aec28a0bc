package app.theme;

import runtime.CompositionLocal;

import app.tasks.SwitchSupplier;

public abstract class ThemeDefaults {
    // Composition local through which the current theme's ImageResources are provided.
    public static final CompositionLocal defaultProvider;

    static {
        // SwitchSupplier variant 23 is handed to the local when it is created. AppTheme overrides
        // it with DarkImages or LightImages.
        SwitchSupplier switchSupplier = new SwitchSupplier(23);
        defaultProvider = new CompositionLocal(switchSupplier);
    }
}
