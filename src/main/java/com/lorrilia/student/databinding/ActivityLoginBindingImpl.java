/*
 * Binds the login layout to a LoginActivity passed to setClick. The constructor finds the views,
 * creates one click listener per button and marks the binding dirty, and the first executeBindings
 * attaches those listeners. Each tap comes back through _internalCallbackOnClick, which uses the
 * listener's source id to pick the activity method on whatever activity is held at that moment.
 * mDirtyFlags is the state shared by setClick, invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it under the instance lock.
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
 * tvlogin (source 1) calls LoginActivity.login, tvRegister (2) gotoRegister, tvForgotPsw (3)
 * gotoForgotPsw; the two inputs are taken by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two inputs are found by id and go to slots 4 and 5. The root and the three buttons
        // fill slots 0 to 3 from their layout tags, which is why the constructor asks mapBindings
        // for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.etPsw, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only variable id 2 is handled. The cast throws ClassCastException for a value of another
        // type, while null passes and is stored. Any other id changes nothing and returns false.
        if (2 == variableId) {
            setClick((com.lorrilia.student.LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.LoginActivity Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 does not include 0x2, so a later executeBindings leaves the attached
            // listeners alone. For example, 0x2 after construction becomes 0x3, and 0 after a
            // binding pass becomes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 2 changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never calls for a rebind.
        return false;
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 6-slot array, using the layout
        // tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (google.architecture.common.widget.MyEditText) bindings[4]
            , (google.architecture.common.widget.MyEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags used during mapping are cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.tvForgotPsw.setTag(null);
        this.tvRegister.setTag(null);
        this.tvlogin.setTag(null);
        // Stores this binding on the root view, which lets the static bind methods and
        // DataBindingUtil.getBinding find it later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 3);
        // The source ids tie each listener to a case in _internalCallbackOnClick: 3 is
        // forgot-password, 2 is register and 1 is login. Swapping them would send a tap to the
        // wrong activity method.
        mCallback9 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Leaves bit 0x2 set, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. Nothing is lost, because
                // executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, so right after construction it
            // returns true.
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
            // The flags are copied and cleared in one locked step. A setClick that arrives during
            // the pass sets its bit again and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrilia.student.LoginActivity Click = mClick;
        // The listeners are attached once; mClick is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only when 0x2 is set, that is, after construction or invalidateAll. A
            // setClick alone sets only 0x1 and skips it.
            this.tvForgotPsw.setOnClickListener(mCallback8);
            this.tvRegister.setOnClickListener(mCallback9);
            this.tvlogin.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.lorrilia.student.LoginActivity Click = mClick;



        // Click was read once into a local, so the null check and the call use the same reference.
        // A null target makes a tap do nothing, and an unknown sourceId matches no case. For
        // example, a tap on tvRegister fires mCallback9 with source 2, so gotoRegister is called.
        switch(sourceId) {
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.gotoForgotPsw();
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.gotoRegister();
                }
                break;
            }
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.login();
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
