package app.splash;

import app.function.Function0;

import jj.y_2;

import ui.Unit;

public final class SplashCallbackInvoker implements Function0 {
    public final int kind;
    public final y_2 holder;

    public SplashCallbackInvoker(y_2 ref, int i) {
        this.kind = i;
        this.holder = ref;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.holder.a).invoke();
                break;
            default:
                ((Function0) this.holder.a).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
