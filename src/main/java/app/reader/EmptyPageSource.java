package app.reader;

import java.util.Map;

import measure.MeasuredLayout;

/**
 * A zero-size layout: place does nothing and the size is always 0 by 0.
 */
public final class EmptyPageSource implements MeasuredLayout {
    @Override
    public final void place() {
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getExtras() {
        return vi.u_2.a;
    }
}
