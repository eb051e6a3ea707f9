/*
 * Pairs a label string with a Fragment instance. The constructor sets both, and either can be
 * replaced later through its setter or the package-visible field.
 */
package com.app.gydoapp.model;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class NavigationItem implements Serializable {
    String itemName;
    Fragment fragment;

    public NavigationItem(String itemName, Fragment fragment) {
        this.itemName = itemName;
        this.fragment = fragment;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
