package app.reader.zones;

/** A kind of tap zone of the reader: its caption string and its background and title colours. */
public abstract class NavigationZone {
    public final int caption;
    public final int backgroundColorResId;
    public final int titleColorResId;

    public NavigationZone(int caption, int backgroundColorResId, int titleColorResId) {
        this.caption = caption;
        this.backgroundColorResId = backgroundColorResId;
        this.titleColorResId = titleColorResId;
    }
}
