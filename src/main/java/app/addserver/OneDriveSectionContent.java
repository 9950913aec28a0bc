/*
 * Composable content for the OneDrive add screen: id 0 draws OneDriveHeader and any other id draws
 * OneDriveForm, each given the shared colors and the current composer.
 */
package app.addserver;

public final class OneDriveSectionContent implements ij.e_2 {
    public final int id;
    public final OneDriveAddColors colors;

    public OneDriveSectionContent(OneDriveAddColors colors, int changed, int id) {
        this.id = id;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int id = this.id;
        k1.k composer = (k1.k) composerObject;
        ((Integer) changedObject).getClass();
        switch (id) {
            case 0:
                {
                    int updatedChanged = k1.q.K(1);
                    OneDriveAddScreen.OneDriveHeader(colors, composer, updatedChanged);
                    break;
                }
            default:
                {
                    int updatedChanged = k1.q.K(1);
                    OneDriveAddScreen.OneDriveForm(colors, composer, updatedChanged);
                    break;
                }
        }
        return ui.q.a;
    }
}
