/*
 * Concrete binding for activity_main with three slots and two dirty bits: 0x1 for the listener
 * variable and 0x2 for a full rebind. setOnNavigationItemSelectedListener, or setVariable with its
 * BR id, stores the listener and requests a pass. executeBindings then sets the listener on
 * navigation when either bit is set. The constructor starts with a full rebind, so navigation gets
 * the listener on the first pass, or null if none was set.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valnonix.home.BR;
import com.valnonix.home.R;

/**
 * Passes the listener variable on to the bottom navigation whenever it changes.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null tells mapBindings there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContent, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 navigation (by tag), 2 flContent (by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes flContent first, so slot 2 is passed before slot 1.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (BottomNavigationView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags on the root and on navigation gives them back to the app after lookup.
        this.navigation.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets 0x2 alone. executeBindings tests 0x3, so the listener is still reapplied even though a
     * pending 0x1 is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only onNavigationItemSelectedListener is accepted; any other id returns false and changes
     * nothing. A non-null value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onNavigationItemSelectedListener == variableId) {
            setOnNavigationItemSelectedListener((BottomNavigationView.OnNavigationItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setting listener L when no pass is pending leaves flags at 0x1, and the next pass
     * sees 0x1 & 0x3 = 1 and hands L to navigation. Setting null removes the listener on that
     * pass.
     */
    @Override
    public void setOnNavigationItemSelectedListener(@Nullable BottomNavigationView.OnNavigationItemSelectedListener OnNavigationItemSelectedListener) {
        this.mOnNavigationItemSelectedListener = OnNavigationItemSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onNavigationItemSelectedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock before the field is read, so a set that lands
     * after the read raises a new bit and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the value applied in this pass is a single consistent one.
        BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = mOnNavigationItemSelectedListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onNavigationItemSelectedListener
        flag 1 (0x2L): null
    flag mapping end*/
}
