/*
 * Defines nine singleton network storage operations, each with a key string and a title string
 * resource. getImage maps the receiver to a fixed drawable id by comparing it with each singleton
 * in turn, so these icons do not come from ImageResources the way the menu icons do. The Companion
 * offers two lists: values holds all nine, and menuOperations holds a subset in a different order.
 */
package net.fenriria.app.model;

import androidx.fragment.app.b0_2;

import java.util.List;

import k1.h0_2;
import k1.k;

import net.fenriria.app.R;

import uh.g_2;

public abstract class NetworkStorageOperation extends BaseOperation {

    public final static int $stable = 0;

    /**
     * Holder for the two list builders; because its constructor is private, this field is the only
     * instance.
     */
    public static final NetworkStorageOperation.Companion Companion = new NetworkStorageOperation.Companion();

    /**
     * Never assigned in this file, so getShouldTintIcon returns false for these operations.
     */
    private boolean shouldTintIcon;

    /**
     * Private, so the nine nested classes are the only subclasses.
     */
    private NetworkStorageOperation(String value, int titleRes) {
        super(value, titleRes);
    }

    @Override
    public boolean getShouldTintIcon() {
        return this.shouldTintIcon;
    }

    /**
     * No branch reads from the composer, so only the outer d0 and the closing q(false) are called.
     * The drawable ids are constants.
     */
    @Override
    public int getImage(k composer, int changed) {
        h0_2 composerImpl = (h0_2) composer;
        int image;
        composerImpl.d0(-2012830852);
        // Checks run in declaration order, so OneOneFive is chosen only after eight failed
        // comparisons.
        if (this.equals(Baidu.INSTANCE)) {
            image = R.drawable.ic_server_baidu;
        } else if (this.equals(Smb.INSTANCE)) {
            image = R.drawable.ic_server_smb;
        } else if (this.equals(Ftp.INSTANCE)) {
            image = R.drawable.ic_server_ftp;
        } else if (this.equals(WebDav.INSTANCE)) {
            image = R.drawable.ic_network_storage_webdav;
        } else if (this.equals(Jianguoyun.INSTANCE)) {
            image = R.drawable.ic_network_storage_jianguoyun;
        } else if (this.equals(OneDrive.INSTANCE)) {
            image = R.drawable.ic_network_storage_onedrive;
        } else if (this.equals(Dropbox.INSTANCE)) {
            image = R.drawable.ic_network_storage_dropbox;
        } else if (this.equals(GoogleDrive.INSTANCE)) {
            image = R.drawable.ic_network_storage_googledrive;
        } else {
            // A receiver matching none of the nine singletons throws b0_2 before the closing
            // q(false) runs.
            if (!this.equals(OneOneFive.INSTANCE)) {
                throw new b0_2();
            }

            image = R.drawable.ic_network_storage_115;
        }

        composerImpl.q(false);
        return image;
    }

    /**
     * Each nested class pairs a private constructor with one INSTANCE, so the equals checks in
     * getImage cover every object these classes can create.
     */
    public static final class Baidu extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.Baidu INSTANCE = new Baidu();

        private Baidu() {
            super("baidu", R.string.network_storage_baidu);
        }
    }

    public static final class Smb extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.Smb INSTANCE = new Smb();

        private Smb() {
            super("smb", R.string.network_storage_smb);
        }
    }

    public static final class Ftp extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.Ftp INSTANCE = new Ftp();

        private Ftp() {
            super("ftp", R.string.network_storage_ftp);
        }
    }

    public static final class WebDav extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.WebDav INSTANCE = new WebDav();

        private WebDav() {
            super("webdav", R.string.network_storage_webdav);
        }
    }

    public static final class Jianguoyun extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.Jianguoyun INSTANCE = new Jianguoyun();

        private Jianguoyun() {
            super("jianguoyun", R.string.network_storage_jianguoyun);
        }
    }

    public static final class OneDrive extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.OneDrive INSTANCE = new OneDrive();

        private OneDrive() {
            super("onedrive", R.string.network_storage_onedrive);
        }
    }

    public static final class Dropbox extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.Dropbox INSTANCE = new Dropbox();

        private Dropbox() {
            super("dropbox", R.string.network_storage_dropbox);
        }
    }

    public static final class GoogleDrive extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.GoogleDrive INSTANCE = new GoogleDrive();

        private GoogleDrive() {
            super("googledrive", R.string.network_storage_google_drive);
        }
    }

    public static final class OneOneFive extends NetworkStorageOperation {

        public final static int $stable = 0;

        public static final NetworkStorageOperation.OneOneFive INSTANCE = new OneOneFive();

        /**
         * The key here is the digit string "115", not a spelled-out word like the class name.
         */
        private OneOneFive() {
            super("115", R.string.network_storage_115);
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * All nine operations in declaration order, Baidu first and OneOneFive last.
         */
        public final List<NetworkStorageOperation> values() {
            return g_2.z(new NetworkStorageOperation[]{Baidu.INSTANCE, Smb.INSTANCE, Ftp.INSTANCE, WebDav.INSTANCE, Jianguoyun.INSTANCE, OneDrive.INSTANCE, Dropbox.INSTANCE, GoogleDrive.INSTANCE, OneOneFive.INSTANCE});
        }

        /**
         * Leaves out Ftp and lists Dropbox before OneDrive, so it holds eight entries against nine
         * in values. Code that indexes one list cannot assume the same positions in the other.
         */
        public final List<NetworkStorageOperation> menuOperations() {
            return g_2.z(new NetworkStorageOperation[]{Baidu.INSTANCE, Smb.INSTANCE, WebDav.INSTANCE, Jianguoyun.INSTANCE, Dropbox.INSTANCE, OneDrive.INSTANCE, GoogleDrive.INSTANCE, OneOneFive.INSTANCE});
        }
    }
}
