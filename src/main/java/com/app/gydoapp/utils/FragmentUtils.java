/*
 * Holds integer screen ids as back history; callers read its size, step back with popPrevious or
 * clear it.
 */
package com.app.gydoapp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * History of the screens chosen at the top level, most recent last.
 */
public class FragmentUtils {

    private final List<Integer> stackArr = new ArrayList<>();

    public FragmentUtils() {
    }

    public boolean isEmpty() {
        return stackArr.isEmpty();
    }

    public int getStackSize() {
        return stackArr.size();
    }

    /**
     * Drops the latest entry and returns the one before it, which becomes the latest; -1 when
     * there is none.
     */
    public int popPrevious() {
        if (!stackArr.isEmpty()) {
            stackArr.remove(stackArr.size() - 1);
        }
        // [1, 3, 2] gives 3 and leaves [1, 3]; from [5] the list empties and -1 comes back.
        return stackArr.isEmpty() ? -1 : stackArr.get(stackArr.size() - 1);
    }

    public void emptyStack() {
        stackArr.clear();
    }
}
