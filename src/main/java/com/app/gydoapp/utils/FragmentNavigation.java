/*
 * Keeps its own ordered list of fragments for one container and mirrors each change into a
 * FragmentManager transaction. The list is the only record of order: its last entry is the visible
 * fragment, and the rest are detached. Push, replace and pop each build one transaction, update
 * the list through showOnTop or a removal, and pass it to commit. The list therefore changes
 * before a queued transaction actually runs. A root fragment given to the Builder is shown from
 * the constructor.
 */
package com.app.gydoapp.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * One stack of fragments in one container. The top fragment is attached; the ones below are
 * detached, so they keep their state and come back on popFragment.
 *
 * A fragment instance may be shown again after it was popped or replaced (the drawer reuses its
 * instances): if it is still in the stack it is moved to the top and attached, otherwise it is
 * added anew.
 */
public class FragmentNavigation {

    private static final String TAG = "FragmentNavigation";

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    /**
     * Display order, bottom first; the last entry is the fragment on screen.
     */
    private final List<Fragment> mFragmentStack = new ArrayList<>();

    private FragmentNavigation(Builder builder) {
        mFragmentManager = builder.fragmentManager;
        mContainerId = builder.containerId;
        if (builder.rootFragment != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            showOnTop(ft, builder.rootFragment);
            commit(ft);
        }
    }

    /**
     * The saved state is accepted for the builder's signature only: the stack is not kept across
     * a recreation, so navigation always starts again from the root fragment.
     */
    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(fragmentManager, containerId);
    }

    /**
     * Shows the fragment above the current one, which stays in the stack for popFragment.
     */
    public void pushFragment(Fragment fragment) {
        // Pushing the fragment already on top would detach and re-attach it in one transaction, so
        // it is ignored; once the manager is destroyed no transaction is started.
        if (fragment == null || fragment == getCurrentFragment() || mFragmentManager.isDestroyed()) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            // detach tears down the view but leaves the fragment in the manager.
            ft.detach(current);
        }
        showOnTop(ft, fragment);
        commit(ft);
    }

    /**
     * Puts the fragment in place of the current one; at the root it becomes the new root.
     */
    public void replaceFragment(Fragment fragment) {
        if (fragment == null || fragment == getCurrentFragment() || mFragmentManager.isDestroyed()) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (!mFragmentStack.isEmpty()) {
            // The old top leaves both the list and the manager, so it cannot be popped back to;
            // [A, B] replaced with C becomes [A, C].
            ft.remove(mFragmentStack.remove(mFragmentStack.size() - 1));
        }
        showOnTop(ft, fragment);
        commit(ft);
    }

    /**
     * Removes the top fragment and shows the one below it; does nothing at the root.
     */
    public void popFragment() {
        if (isRootFragment() || mFragmentManager.isDestroyed()) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // [A, B, C] becomes [A, B]: C is removed from the manager, and B, detached when C was
        // pushed, is attached again.
        ft.remove(mFragmentStack.remove(mFragmentStack.size() - 1));
        // isRootFragment made sure there were at least two entries, so a current fragment always
        // exists here.
        ft.attach(getCurrentFragment());
        commit(ft);
    }

    /**
     * True when at most one fragment is in the stack, so there is nothing to go back to.
     */
    public boolean isRootFragment() {
        // An empty stack also counts as root, so popFragment does nothing before any fragment is
        // shown.
        return mFragmentStack.size() <= 1;
    }

    private Fragment getCurrentFragment() {
        return mFragmentStack.isEmpty() ? null : mFragmentStack.get(mFragmentStack.size() - 1);
    }

    /**
     * A fragment already lower in the stack is detached there, so it is attached and moved up;
     * any other fragment is added to the container.
     */
    private void showOnTop(FragmentTransaction ft, Fragment fragment) {
        // Removing first keeps each fragment in the list at most once; pushing A onto [A, B] gives
        // [B, A] with A attached again.
        if (mFragmentStack.remove(fragment)) {
            ft.attach(fragment);
        } else {
            // The class name is the tag, so two instances of one class share a tag.
            ft.add(mContainerId, fragment, fragment.getClass().getName());
        }
        mFragmentStack.add(fragment);
    }

    /**
     * Runs the transaction at once when the manager allows it, so the fragment is in place when
     * the call returns; while the manager is busy (a call from inside a fragment callback) or off
     * the main thread it is queued and runs on the next pass of the main looper. State loss is
     * allowed because the activity does not restore fragments anyway.
     */
    private void commit(FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            Debug.d(TAG, "commitNow not possible, queued: " + e.getMessage());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Collects the manager, the container and an optional root; without a root the stack starts
     * empty, and the first push or replace shows the first fragment.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private final int containerId;
        private Fragment rootFragment;

        private Builder(FragmentManager fragmentManager, int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragment(Fragment rootFragment) {
            this.rootFragment = rootFragment;
            return this;
        }

        public FragmentNavigation build() {
            return new FragmentNavigation(this);
        }
    }
}
