/*
 * Child component holding the application component and a provider built by qi.a_2.a around an
 * ObjectProvider.
 */
package app.inject;

public final class HubViewModelComponent extends ViewModelComponentBase {
    public final HubApplicationComponent component;
    public final HubViewModelComponent self = this;
    public final qi.c_2 objectProvider;

    public HubViewModelComponent(HubApplicationComponent hubApplicationComponent) {
        this.component = hubApplicationComponent;
        objectProvider = qi.a_2.a(new ObjectProvider());
    }
}
