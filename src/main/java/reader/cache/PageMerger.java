/*
 * Combines two optional page series index by index into a list of per-key maps of ValuePair, and
 * stores the result in merged. A missing series counts as zero pages. The loop runs to the larger
 * page count, so neither series is cut short.
 */
package reader.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jg.PageSeries;
import jg.TransferStatus;

import uh.g_2;

import vi.m_2;

public final class PageMerger {
    public Object merged;
    public PageSeries primary;
    public PageSeries secondary;

    public final void merge() {
        wi.b_2 list = g_2.l();
        PageSeries primaryPages = this.primary;
        Integer primaryCount;
        if (primaryPages != null) {
            primaryCount = primaryPages.items.size();
        } else {
            primaryCount = null;
        }
        int i = 0;
        int primarySize = primaryCount != null ? primaryCount.intValue() : 0;
        PageSeries secondaryPages = this.secondary;
        Integer secondaryCount;
        if (secondaryPages != null) {
            secondaryCount = secondaryPages.items.size();
        } else {
            secondaryCount = null;
        }
        // For example, 3 primary and 5 secondary pages give five merged maps, and both series null
        // gives an empty list.
        int max = Math.max(primarySize, secondaryCount != null ? secondaryCount.intValue() : 0);
        // Pairs each page's primary and secondary values by key.
        while (i < max) {
            LinkedHashMap pageMap = new LinkedHashMap();
            PageSeries primaryLoop = this.primary;
            if (primaryLoop != null) {
                Map pageValues = (Map) m_2.h0(i, primaryLoop);
                if (pageValues != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) pageValues.entrySet()) {
                        // Keys are turned into Double, so numbers of different types with the same
                        // value, like Integer 2 and Long 2, land on one entry.
                        double key = ((Number) entry.getKey()).doubleValue();
                        TransferStatus value = (TransferStatus) entry.getValue();
                        pageMap.put(key, new ValuePair(value, null));
                    }
                }
            }
            PageSeries secondaryLoop = this.secondary;
            if (secondaryLoop != null) {
                Map pageValues = (Map) m_2.h0(i, secondaryLoop);
                if (pageValues != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) pageValues.entrySet()) {
                        double key = ((Number) entry.getKey()).doubleValue();
                        TransferStatus value = (TransferStatus) entry.getValue();
                        ValuePair existing;
                        // Keeps the primary value already stored for the key. For example, primary
                        // {1:A, 2:B} and secondary {2:C, 3:D} give {1:(A,null), 2:(B,C),
                        // 3:(null,D)}, with secondary-only keys placed after the primary ones.
                        pageMap.put(key,
                                new ValuePair((existing = (ValuePair) pageMap.get(Double.valueOf(key))) != null ? existing.first : null,
                                value));
                    }
                }
            }
            list.add(pageMap);
            i++;
        }
        this.merged = g_2.i(list);
    }
}
