/*
 * A Density whose density and font scale are both 1, so dp and sp values convert to pixels
 * unchanged.
 */
package app.tasks;

public final class UnitScale implements androidx.compose.ui.unit.Density {

    @Override
    public final float getDensity()
    {
        return 1.0F;
    }

    @Override
    public final float getFontScale()
    {
        return 1.0F;
    }

}
