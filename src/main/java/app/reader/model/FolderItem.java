/*
 * Folder entry that adds nothing to BaseItem and keeps its name-based equality.
 */
package app.reader.model;

public final class FolderItem extends BaseItem {

}
