/*
 * Declares the list operations a caller needs from an adapter: adding a collection, clearing, and
 * controlling change notification.
 */
package com.app.gydoapp.google_place.util;

import java.util.Collection;

public interface ArrayAdapterDelegate<T> {
    void addAll(Collection<T> arrays);
    void clear();
    void notifyDataSetChanged();
    public void setNotifyOnChange(boolean notify);
}
