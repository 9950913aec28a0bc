/*
 * Filters and orders a folder's children for cover display. isIgnoredName screens out empty names
 * and three fixed file names, among others. listSubfolders keeps the directories that pass that
 * screen and caps how many are returned. pickCover chooses the child whose image stands for the
 * folder, or null.
 */
package app.cover2;

import app.filebrowser.ButtonComparator;

import app.source.LambdaDispatch;

import app.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jj.Intrinsics;

import logging.LogFormatter;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import vi.CollectionsKt;

public final class FolderCoverSelector {

    /**
     * Single shared instance; every method here is static and reads no instance state.
     */
    public static final FolderCoverSelector INSTANCE = new FolderCoverSelector();

    /**
     * Only entries of type Directory whose names isIgnoredName rejects survive the filter. They go
     * to CollectionsKt.w0 after ButtonComparator(17, ...), with the limit clamped so that -3
     * becomes 0.
     */
    public static List<FileObject> listSubfolders(int limit, List<FileObject> children) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : children) {
            FileObject fileObject = (FileObject) obj;
            if (Intrinsics.a(fileObject.getType(), FileType.Directory.INSTANCE) && !isIgnoredName(fileObject.getName())) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.w0(CollectionsKt.v0(arrayList, new ButtonComparator(17, new LambdaDispatch(11))), limit >= 0 ? limit : 0);
    }

    // Prefers the first paged book, then the first image, among the sorted visible children.
    public static FileObject pickCover(List<FileObject> children) {
        Intrinsics.e(children, "children");
        ArrayList arrayList = new ArrayList();
        for (Object obj : children) {
            if (!isIgnoredName(((FileObject) obj).getName())) {
                arrayList.add(obj);
            }
        }
        // The same ordered list is walked twice, so both passes see the children in one order. A
        // folder whose visible children are neither paged books nor images yields null.
        Iterable sortedChildren = CollectionsKt.v0(arrayList, new ButtonComparator(18, new LambdaDispatch(12)));
        Iterator iterator = sortedChildren.iterator();
        Object next = null;
        while (true) {
            if (!iterator.hasNext()) {
                // next is reset so that a failed book search hands null to the image pass.
                next = null;
                break;
            }
            next = iterator.next();
            if (((FileObject) next).getType().isPagedBookFile()) {
                break;
            }
        }
        FileObject fileObject = (FileObject) next;
        if (fileObject != null) {
            return fileObject;
        }
        Iterator imageIterator = sortedChildren.iterator();
        while (true) {
            if (!imageIterator.hasNext()) {
                break;
            }
            Object candidate = imageIterator.next();
            if (Intrinsics.a(((FileObject) candidate).getType(), FileType.ImageFile.INSTANCE)) {
                next = candidate;
                break;
            }
        }
        return (FileObject) next;
    }

    /**
     * Empty names are ignored, and so is any name for which StringsKt.a0 with "." returns true.
     * Otherwise, the Locale.ROOT form from LogFormatter.m is compared with __macosx, thumbs.db and
     * desktop.ini.
     */
    public static boolean isIgnoredName(String fileName) {
        String name = LogFormatter.i(fileName, "name", fileName);
        if (name.length() != 0 && !StringsKt.a0(name, ".", false)) {
            Locale locale = Locale.ROOT;
            String lowerName = LogFormatter.m(locale, "ROOT", name, locale, "toLowerCase(...)");
            if (!lowerName.equals("__macosx") && !lowerName.equals("thumbs.db") && !lowerName.equals("desktop.ini")) {
                return false;
            }
        }
        return true;
    }
}
