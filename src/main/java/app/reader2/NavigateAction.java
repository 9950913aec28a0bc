/*
 * Handles a selection made in the reader's navigation list by closing the list through flag and
 * moving ReaderViewModel to a page. With kind 0 the input is an EPUB table-of-contents href that
 * has to be resolved to a spine index: first by exact match on normalised paths, then by a unique
 * suffix match. When it cannot be resolved, a warning is logged and the page is not changed. Any
 * other kind takes the page index directly.
 */
package app.reader2;

import android.util.Log;
import app.epub.EpubPackage;
import app.epub.EpubSpineItem;
import app.function.Function1;
import app.text.StringsKt;
import collections.CollectionUtils;
import collections.IndexedValue;
import helpers.IndexChecks;
import intrinsics.Intrinsics;
import java.util.ArrayList;
import runtime.MutableState;
import ui.Unit;

public final class NavigateAction implements Function1 {
    /**
     * 0 means an href String argument; any other value means an Integer page index.
     */
    public final int kind;

    public final MutableState flag;

    public final ReaderViewModel reader;

    public NavigateAction(int i, MutableState mutableState, ReaderViewModel readerViewModel) {
        this.kind = i;
        this.flag = mutableState;
        this.reader = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object single;
        Integer num = null;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "href");
                // The flag is cleared before resolving, so the list closes even when the href
                // cannot be resolved or there is no EPUB package.
                this.flag.setValue(Boolean.FALSE);
                ReaderViewModel readerViewModel = this.reader;
                EpubPackage epubPackage = readerViewModel.archiveReader;
                if (epubPackage == null) {
                    return Unit.INSTANCE;
                }
                // Spine hrefs are collected in spine order, so a position in these lists is a
                // spine index that setSelectedPage accepts.
                ArrayList arrayList = epubPackage.spine;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                int size2 = arrayList.size();
                for (int i = 0; i < size2; i++) {
                    arrayList2.add(((EpubSpineItem) arrayList.get(i)).href);
                }
                // The href goes through com.bumptech.glide.i_2.I and then i_2.u, and spine hrefs
                // go through u below, so both sides are compared in the same form.
                String strU = com.bumptech.glide.i_2.u(com.bumptech.glide.i_2.I(str));
                // An empty result skips both searches, which leaves num null and logs the warning.
                if (strU.length() != 0) {
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
                    int size3 = arrayList2.size();
                    for (int i2 = 0; i2 < size3; i2++) {
                        arrayList3.add(com.bumptech.glide.i_2.u((String) arrayList2.get(i2)));
                    }
                    int size4 = arrayList3.size();
                    int i3 = 0;
                    while (true) {
                        if (i3 >= size4) {
                            i3 = -1;
                            break;
                        }
                        // The first exact match wins, so a duplicated spine href resolves to its
                        // lowest index.
                        if (Intrinsics.areEqual((String) arrayList3.get(i3), strU)) {
                            break;
                        }
                        i3++;
                    }
                    if (i3 >= 0) {
                        num = Integer.valueOf(i3);
                    } else {
                        // Fall back to a unique spine entry whose path ends with the href, or the other way round
                        ArrayList arrayList4 = new ArrayList();
                        int i4 = 0;
                        for (Object obj2 : arrayList3) {
                            int i5 = i4 + 1;
                            // The counter can only turn negative by wrapping past
                            // Integer.MAX_VALUE.
                            if (i4 < 0) {
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }
                            IndexedValue indexedValue = new IndexedValue(i4, obj2);
                            String str2 = (String) obj2;
                            // Example: an href of a/b.xhtml matches a spine entry OEBPS/a/b.xhtml,
                            // because the entry ends with /a/b.xhtml. The check also works the
                            // other way round, and the leading slash stops b.xhtml from matching
                            // ab.xhtml.
                            if (str2.length() > 0 && (StringsKt.endsWith(str2, "/".concat(strU), false) || StringsKt.endsWith(strU, "/".concat(str2), false))) {
                                arrayList4.add(indexedValue);
                            }
                            i4 = i5;
                        }
                        // Only a single candidate is accepted; zero or two or more matches leave
                        // num null, so an ambiguous href is logged instead of guessed.
                        if (arrayList4.size() == 1) {
                            single = arrayList4.get(0);
                        } else {
                            single = null;
                        }
                        IndexedValue indexedValue2 = (IndexedValue) single;
                        if (indexedValue2 != null) {
                            num = Integer.valueOf(indexedValue2.index);
                        }
                    }
                }
                if (num == null) {
                    String strConcat = "EPUB toc href not in spine: ".concat(str);
                    Intrinsics.checkNotNullParameter(strConcat, "message");
                    Log.w("ReaderViewModel", strConcat);
                } else {
                    readerViewModel.setSelectedPage(num.intValue());
                }
                return Unit.INSTANCE;
            default:
                // Page index chosen directly; the list is closed and that page is selected.
                int iIntValue = ((Integer) obj).intValue();
                this.flag.setValue(Boolean.FALSE);
                this.reader.setSelectedPage(iIntValue);
                return Unit.INSTANCE;
        }
    }
}
