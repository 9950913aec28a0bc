/*
 * Defines one destination, fileList, with route file_list, a title string resource and no icon,
 * created once when the class loads.
 */
package app.home2;

import net.fenriria.app.R;

public final class FileListDestination extends Destination {
    public static final FileListDestination fileList;

    static {
        Integer titleRes = Integer.valueOf(R.string.file_list_title);
        Integer iconRes = null;
        fileList = new FileListDestination("file_list", titleRes, iconRes);
    }

    public FileListDestination(String route, Integer titleRes, Integer iconRes) {
        super(route, titleRes, iconRes);
    }
}
