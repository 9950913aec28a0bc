package app.ui.compose2;

import java.util.UUID;

public final class Bubble {
    public final UUID uuid;
    public float radius;
    public final int color;
    public float x;
    public float y;
    public int alpha;
    public boolean visible;
    public boolean emitted;

    public Bubble(UUID uuid, float radius, int color) {
        this.uuid = uuid;
        this.radius = radius;
        this.color = color;
        // -1 marks "not placed yet". BubbleView picks x on the first draw that sees it.
        this.x = -1.0f;
        this.y = -1.0f;
        // alpha is the paint alpha (0 to 255). It starts at 100 and the fade takes it to 0.
        this.alpha = 100;
        this.visible = true;
        // emitted turns true once the bubble's animators have been started.
        this.emitted = false;
    }
}
