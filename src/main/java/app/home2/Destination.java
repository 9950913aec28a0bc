package app.home2;

/** A route of the home screen with its title string and, where it has one, its icon. */
public abstract class Destination {
    public final String route;
    public final Integer titleRes;
    public final Integer iconRes;

    public Destination(String route, Integer titleRes, Integer iconRes) {
        this.route = route;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
