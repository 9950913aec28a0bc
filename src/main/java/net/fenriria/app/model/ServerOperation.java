/*
 * Defines three singleton operations, Open, Edit and Remove, each with a key string and a title
 * string resource. getImage compares the receiver with each singleton and reads the icon id from
 * the ImageResources the composer returns for ThemeDefaults.defaultProvider.
 */
package net.fenriria.app.model;

import app.theme.ImageResources;
import app.theme.ThemeDefaults;
import app.ui.ComposerHelper;

import k1.h0_2;
import k1.k;

import net.fenriria.app.R;

public abstract class ServerOperation extends BaseOperation {

    public final static int $stable = 0;

    /**
     * Private, so Open, Edit and Remove are the only subclasses.
     */
    private ServerOperation(String value, int titleRes) {
        super(value, titleRes);
    }

    /**
     * Edit maps to the operationRename icon and Remove to operationDelete, so the icon field names
     * differ from the class names. Any other receiver throws what ComposerHelper.composeError
     * returns.
     */
    @Override
    public int getImage(k composer, int changed) {
        h0_2 composerImpl = (h0_2) composer;
        int image;
        composerImpl.d0(-758275672);
        if (this.equals(Open.INSTANCE)) {
            composerImpl.d0(1441522005);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).operationOpen;
            composerImpl.q(false);
        } else if (this.equals(Edit.INSTANCE)) {
            composerImpl.d0(1441523831);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).operationRename;
            composerImpl.q(false);
        } else {
            if (!this.equals(Remove.INSTANCE)) {
                throw ComposerHelper.composeError(composerImpl, 1441520368, false);
            }

            composerImpl.d0(1441525783);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).operationDelete;
            composerImpl.q(false);
        }

        composerImpl.q(false);
        return image;
    }

    /**
     * Each singleton is reached only through INSTANCE. This class declares no Companion, so there
     * is no lookup from a key string to an operation.
     */
    public static final class Open extends ServerOperation {

        public final static int $stable = 0;

        public static final Open INSTANCE = new Open();

        private Open() {
            super("open", R.string.operation_open);
        }
    }

    public static final class Edit extends ServerOperation {

        public final static int $stable = 0;

        public static final Edit INSTANCE = new Edit();

        private Edit() {
            super("edit", R.string.operation_edit);
        }
    }

    public static final class Remove extends ServerOperation {

        public final static int $stable = 0;

        public static final Remove INSTANCE = new Remove();

        private Remove() {
            super("remove", R.string.operation_remove);
        }
    }
}
