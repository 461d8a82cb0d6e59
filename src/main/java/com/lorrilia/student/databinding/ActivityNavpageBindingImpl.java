/*
 * Connects taps on tvTag to the StartPageActivity given to setClick. The constructor maps the
 * FrameLayout root and tvTag from their layout tags, creates one listener with source id 1 and
 * marks the binding dirty. The first executeBindings attaches that listener, and each tap then
 * reaches _internalCallbackOnClick, which reads mClick at that moment. mDirtyFlags links setClick,
 * invalidateAll, hasPendingBindings and executeBindings, and each of them touches it under the
 * instance lock.
 */
package com.lorrilia.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;
import com.valnonix.home.generated.callback.OnClickListener;

/**
 * tvTag (binding_1) calls StartPageActivity.gotoLogin through the callback with source id 1.
 */
public class ActivityNavpageBindingImpl extends ActivityNavpageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id. The root and tvTag carry layout tags, so mapBindings fills
        // its 2 slots from tags alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only id 2 is accepted. A value that is not a StartPageActivity throws
        // ClassCastException, while null is stored as it is. Other ids return false.
        if (2 == variableId) {
            setClick((com.lorrilia.student.StartPageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.StartPageActivity Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 never re-attaches the listener. From flags 0 this gives 0x1, and from the
            // constructor's 0x2 it gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    public ActivityNavpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityNavpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTag.setTag(null);
        // Storing this binding on the root lets bind and DataBindingUtil.getBinding find it again.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Leaves the flags at 0x2, so the pending first pass attaches mCallback7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. That is harmless, because only 0x2 is tested in
                // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setClick during this pass sets its bit
            // afresh and schedules another rebind.
            mDirtyFlags = 0;
        }
        com.lorrilia.student.StartPageActivity Click = mClick;
        // The listeners are attached once; mClick is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only with 0x2 set, that is, after construction or invalidateAll.
            this.tvTag.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.lorrilia.student.StartPageActivity Click = mClick;



        // There is no switch on sourceId because mCallback7 is the only listener, so every tap
        // arrives with id 1. A null mClick makes the tap do nothing. Reading mClick once into a
        // local keeps the check and the call on the same reference.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {


            Click.gotoLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
