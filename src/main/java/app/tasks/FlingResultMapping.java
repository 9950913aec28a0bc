package app.tasks;

public abstract class FlingResultMapping {
    // Maps enum ordinals to switch case labels.
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[a0.t_2.values().length];
        try {
            a0.t_2 yes = a0.t_2.Yes;
            // Only slot 2 maps to case 1; every other slot stays 0. A NoSuchFieldError leaves all
            // slots at 0.
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
