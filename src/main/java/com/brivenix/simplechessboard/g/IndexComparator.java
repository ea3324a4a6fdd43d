/*
 * Orders SavedEntry objects by the number after the prefix in their keys, so key5 sorts before
 * key12, unlike string order.
 */
package com.brivenix.simplechessboard.g;

import java.util.Comparator;

final class IndexComparator implements Comparator {

    private final String prefix;

    IndexComparator(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SavedEntry a = (SavedEntry) o1;
        SavedEntry b = (SavedEntry) o2;
        int a1 = PrefsStore.parseIndex(a.key, prefix);
        int b1 = PrefsStore.parseIndex(b.key, prefix);
        return a1 - b1;
    }
}
