/*
 * Concrete binding for activity_findpsw2. It routes two clicks through OnClickListener source ids:
 * 2 on tvCountDown calls count(), and 1 on tvNext calls next(), both on the ForgotPswActivity2
 * held in mClick. tvName and etAccount are only looked up and get no listener. Dirty bit 0x1 marks
 * a new click variable and bit 0x2 marks a full invalidate, and only 0x2 makes executeBindings
 * attach the two listeners. Because the callback reads mClick when the click happens, changing the
 * variable needs no reattachment.
 */
package com.lorrilia.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;
import com.valnonix.home.generated.callback.OnClickListener;

public class ActivityFindpsw2BindingImpl extends ActivityFindpsw2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvName and etAccount are found by id at indices 3 and 4. The constructor takes the root
        // at 0, tvNext at 1 and tvCountDown at 2.
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback13;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 2 matches the one setClick reports. Any other id returns false.
        if (2 == variableId) {
            setClick((com.lorrilia.student.ForgotPswActivity2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.ForgotPswActivity2 Click) {
        this.mClick = Click;
        synchronized (this) {
            // Locked so the bit is not lost while executeBindings copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }

    public ActivityFindpsw2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two tagged text views and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFindpsw2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Argument order must match the base constructor (etAccount, tvCountDown, tvName, tvNext),
        // not the index order.
        super(bindingComponent, root, 0
            , (google.architecture.common.widget.MyEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        // Source ids 2 and 1 are the values that the switch in _internalCallbackOnClick tests.
        mCallback13 = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. The outcome is the same,
                // since executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 alone, counts as pending even though only 0x2 leads to
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setClick during binding raises fresh flags
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrilia.student.ForgotPswActivity2 Click = mClick;
        // Both listeners are attached only on a full invalidate. A setClick alone leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCountDown.setOnClickListener(mCallback14);
            this.tvNext.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.lorrilia.student.ForgotPswActivity2 Click = mClick;



        // An unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // A click before setClick does nothing.
                if (ClickJavaLangObjectNull) {


                    Click.count();
                }
                break;
            }
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // As with count(), a null click variable makes the tap a no-op.
                if (ClickJavaLangObjectNull) {


                    Click.next();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
