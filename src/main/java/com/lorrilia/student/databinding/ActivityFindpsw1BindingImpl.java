/*
 * Concrete binding for activity_findpsw1. Clicks on tvlogin go to ForgotPswActivity.next() through
 * one OnClickListener with source id 1. Dirty bit 0x1 marks a new click variable and bit 0x2 marks
 * a full invalidate, and executeBindings attaches the listener only when 0x2 is set. The click
 * callback reads mClick when the click happens, so a later setClick takes effect without
 * reattaching anything.
 */
package com.lorrilia.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;
import com.valnonix.home.generated.callback.OnClickListener;

public class ActivityFindpsw1BindingImpl extends ActivityFindpsw1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // etAccount is found by id and lands at index 2 of the bindings array. The constructor
        // reads the root at 0 and tvlogin at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etAccount, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 2 is the same id that setClick reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setClick((com.lorrilia.student.ForgotPswActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.ForgotPswActivity Click) {
        this.mClick = Click;
        synchronized (this) {
            // Locked because executeBindings reads and clears the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields, so no field change ever requests a rebind.
        return false;
    }

    public ActivityFindpsw1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, tvlogin and etAccount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFindpsw1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (google.architecture.common.widget.MyEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvlogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. executeBindings tests
                // only 0x2, so the result is the same.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setClick during binding raises fresh
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrilia.student.ForgotPswActivity Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvlogin.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click
        com.lorrilia.student.ForgotPswActivity Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // A click that arrives before setClick, or after the variable is set to null, does
        // nothing.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {


            Click.next();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
