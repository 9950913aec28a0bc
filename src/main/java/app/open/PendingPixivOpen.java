/*
 * Immutable request to open one file in the reader together with its page list, a title, an
 * optional display name and a starting page. Ready wraps this request as its finished import
 * state. equals, hashCode and toString cover all five fields.
 */
package app.open;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.model.FileObject;

/**
 * 从 Pixiv 下载文件夹打开文件的请求。
 *
 * 包含：
 * - fileObject：要打开的文件
 * - fileList：阅读器内的页列表
 * - illustTitle：作品标题
 * - importedDisplayName：导入时的显示名，可为 null
 * - startPageIndex：打开后默认定位到的页
 */
public final class PendingPixivOpen {
    public final FileObject fileObject;
    public final List fileList;
    public final String illustTitle;
    /**
     * May be null. equals uses areEqual, so two null names match, and hashCode maps null to 0.
     */
    public final String importedDisplayName;
    public final int startPageIndex;

    /**
     * The list reference is stored as passed, so later changes to that list show through this
     * object and its hash. Only fileObject, fileList and illustTitle go through Intrinsics.checkNotNullParameter.
     * importedDisplayName may be null, and startPageIndex is not range-checked here.
     */
    public PendingPixivOpen(FileObject fileObject, List fileList, String illustTitle,
                            String importedDisplayName, int startPageIndex) {
        Intrinsics.checkNotNullParameter(fileObject, "fileObject");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        Intrinsics.checkNotNullParameter(illustTitle, "illustTitle");
        this.fileObject = fileObject;
        this.fileList = fileList;
        this.illustTitle = illustTitle;
        this.importedDisplayName = importedDisplayName;
        this.startPageIndex = startPageIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingPixivOpen)) return false;
        PendingPixivOpen pendingPixivOpen = (PendingPixivOpen) o;
        // Comparing fileObject relies on FileObject's own equals.
        if (!Intrinsics.areEqual(this.fileObject, pendingPixivOpen.fileObject)) return false;
        // List.equals compares elements one by one in order, so the same pages in a different
        // order make two requests unequal.
        if (!Intrinsics.areEqual(this.fileList, pendingPixivOpen.fileList)) return false;
        if (!Intrinsics.areEqual(this.illustTitle, pendingPixivOpen.illustTitle)) return false;
        if (!Intrinsics.areEqual(this.importedDisplayName, pendingPixivOpen.importedDisplayName))
            return false;
        return this.startPageIndex == pendingPixivOpen.startPageIndex;
    }

    @Override
    public final int hashCode() {
        // 31-based fold over fileObject, then fileList, illustTitle and importedDisplayName (0
        // when null). startPageIndex is added last. Integer.hashCode returns the int itself, so
        // startPageIndex 2 adds exactly 2 after the final multiply.
        int hash = (((this.fileList.hashCode() + (this.fileObject.hashCode() * 31)) * 31)
                + this.illustTitle.hashCode()) * 31;
        return Integer.hashCode(this.startPageIndex) + ((hash + (this.importedDisplayName == null ? 0 : this.importedDisplayName.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // fileList is printed through the list's own toString, so a long page list makes this
        // string long.
        StringBuilder sb = new StringBuilder("PendingPixivOpen(fileObject=");
        sb.append(this.fileObject);
        sb.append(", fileList=");
        sb.append(this.fileList);
        sb.append(", illustTitle=");
        sb.append(this.illustTitle);
        sb.append(", importedDisplayName=");
        sb.append(this.importedDisplayName);
        sb.append(", startPageIndex=");
        sb.append(this.startPageIndex);
        sb.append(")");
        return sb.toString();
    }
}
