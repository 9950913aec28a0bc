package app.tasks;

/**
 * Both factors are fixed at 1, so scaling by them changes nothing.
 */
public final class UnitScale implements y3.c_2 {

    @Override
    public final float Z()
    {
        return 1.0F;
    }

    @Override
    public final float a()
    {
        return 1.0F;
    }

}
