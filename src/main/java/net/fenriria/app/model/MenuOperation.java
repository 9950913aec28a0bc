/*
 * Defines five singleton menu operations, each built with a key string and a title string resource
 * passed to BaseOperation. getImage compares the receiver with each singleton in turn and reads
 * the matching icon id from the ImageResources the composer returns for
 * ThemeDefaults.defaultProvider. The Companion maps a key back to its singleton and lists all
 * five. Adding an operation therefore means a new subclass plus matching entries in getImage,
 * valueOf and values.
 */
package net.fenriria.app.model;

import app.theme.ImageResources;
import app.theme.ThemeDefaults;
import app.ui.ComposerHelper;

import java.util.List;

import k1.h0_2;
import k1.k;

import net.fenriria.app.R;

import uh.g_2;

public abstract class MenuOperation extends BaseOperation {

    public final static int $stable = 0;

    /**
     * Callers reach valueOf and values through this field, since Companion's constructor is
     * private.
     */
    public static final MenuOperation.Companion Companion = new MenuOperation.Companion();

    /**
     * Nothing in this file assigns this field, so it keeps its default false and getShouldTintIcon
     * returns false.
     */
    private boolean shouldTintIcon;

    /**
     * Private, so only the nested classes below can extend this class, and the set stays at these
     * five singletons.
     */
    private MenuOperation(String value, int titleRes) {
        super(value, titleRes);
    }

    @Override
    public boolean getShouldTintIcon() {
        return this.shouldTintIcon;
    }

    /**
     * The outer d0 call is matched by the q(false) just before return. Each matched branch nests
     * its own d0 and q(false) pair around the theme lookup, so a new branch must keep the same
     * pairing.
     */
    @Override
    public int getImage(k composer, int changed) {
        h0_2 composerImpl = (h0_2) composer;
        int image;
        composerImpl.d0(-141348768);
        // Checks run in declaration order. For Sort.INSTANCE the first three fail and the fourth
        // branch yields the menuSort id.
        if (this.equals(SelectFile.INSTANCE)) {
            composerImpl.d0(1602790094);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).menuSelectFile;
            composerImpl.q(false);
        } else if (this.equals(UploadFromComputer.INSTANCE)) {
            composerImpl.d0(1602792394);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).menuUpload;
            composerImpl.q(false);
        } else if (this.equals(CreateFolder.INSTANCE)) {
            composerImpl.d0(1602794384);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).menuCreateFolder;
            composerImpl.q(false);
        } else if (this.equals(Sort.INSTANCE)) {
            composerImpl.d0(1602796296);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).menuSort;
            composerImpl.q(false);
        } else {
            // A receiver that is none of the five singletons throws whatever
            // ComposerHelper.composeError returns, and the closing q(false) calls are skipped.
            if (!this.equals(ShowFavorite.INSTANCE)) {
                throw ComposerHelper.composeError(composerImpl, 1602788407, false);
            }

            composerImpl.d0(1602798224);
            image = ((ImageResources)composerImpl.k(ThemeDefaults.defaultProvider)).menuShowFavorite;
            composerImpl.q(false);
        }

        composerImpl.q(false);
        return image;
    }

    public static final class SelectFile extends MenuOperation {

        public final static int $stable = 0;

        public static final MenuOperation.SelectFile INSTANCE = new SelectFile();

        private SelectFile() {
            super("select_file", R.string.local_menu_select_file);
        }
    }

    public static final class UploadFromComputer extends MenuOperation {

        public final static int $stable = 0;

        public static final MenuOperation.UploadFromComputer INSTANCE = new UploadFromComputer();

        private UploadFromComputer() {
            super("upload_from_computer", R.string.local_menu_upload_from_computer);
        }
    }

    public static final class CreateFolder extends MenuOperation {

        public final static int $stable = 0;

        public static final MenuOperation.CreateFolder INSTANCE = new CreateFolder();

        private CreateFolder() {
            super("create_folder", R.string.local_menu_create_folder);
        }
    }

    public static final class Sort extends MenuOperation {

        public final static int $stable = 0;

        public static final MenuOperation.Sort INSTANCE = new Sort();

        private Sort() {
            super("sort", R.string.local_menu_sort);
        }
    }

    public static final class ShowFavorite extends MenuOperation {

        public final static int $stable = 0;

        public static final MenuOperation.ShowFavorite INSTANCE = new ShowFavorite();

        private ShowFavorite() {
            super("show_favorite", R.string.local_menu_show_favorite);
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Tests the argument against each singleton's getValue() in the same order as getImage. A
         * null argument fails with NullPointerException at the first value.equals call, and a
         * string that matches none throws IllegalArgumentException naming it.
         */
        public final MenuOperation valueOf(String value) {
            SelectFile file = SelectFile.INSTANCE;
            if (value.equals(file.getValue())) {
                return file;
            }
            UploadFromComputer computer = UploadFromComputer.INSTANCE;
            if (value.equals(computer.getValue())) {
                return computer;
            }
            CreateFolder folder = CreateFolder.INSTANCE;
            if (value.equals(folder.getValue())) {
                return folder;
            }
            Sort sort = Sort.INSTANCE;
            if (value.equals(sort.getValue())) {
                return sort;
            }
            ShowFavorite favorite = ShowFavorite.INSTANCE;
            if (!value.equals(favorite.getValue())) {
                throw new IllegalArgumentException("Unknown menu operation value: " + value);
            }
            return favorite;
        }

        /**
         * Builds the list from a fresh array in declaration order, SelectFile first and
         * ShowFavorite last, so callers get the five operations in that order.
         */
        public final List<MenuOperation> values() {
            return g_2.z(new MenuOperation[]{SelectFile.INSTANCE, UploadFromComputer.INSTANCE, CreateFolder.INSTANCE, Sort.INSTANCE, ShowFavorite.INSTANCE});
        }
    }
}
