/*
 * Copies userDAtas.data.institute.title and userDAtas.data.status.text into two text views, and
 * writes null when any link in the chain is null. setUserDAtas and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, and it writes the views when bit 0 (the variable changed) or bit 1 (full rebind) is
 * set. The constructor asks for a full rebind, so both texts are written once even before any data
 * arrives.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnonix.home.BR;
import com.valnonix.home.R;

import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;

/**
 * Shows userDAtas.data.institute.title and userDAtas.data.status.text; missing parts show empty.
 */
public class ActivityMechanismstatesBindingImpl extends ActivityMechanismstatesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is a slot index in the array that mapBindings
        // returns. The constructor reads those slots back by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myToolBar, 3);
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners

    public ActivityMechanismstatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 and 2 the bound texts (by tag), 3 to 5 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMechanismstatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (MyToolbar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only marked this view for lookup during mapping. Once the view is held in a
        // field, the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with the full-rebind bit 0x2. Because
                // executeBindings tests 0x3, a pending 0x1 is still covered and no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit awaits executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing. A value of the wrong type for userDAtas
        // throws ClassCastException at the cast.
        if (BR.userDAtas == variableId) {
            setUserDAtas((BaseResponse<MyInstituteBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserDAtas(@Nullable BaseResponse<MyInstituteBean> UserDAtas) {
        this.mUserDAtas = UserDAtas;
        synchronized(this) {
            // Bit 0x1 marks userDAtas. The lock pairs with the read-and-clear in executeBindings,
            // so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.userDAtas are told first, and then a rebind is scheduled, which later
        // runs executeBindings.
        notifyPropertyChanged(BR.userDAtas);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changing the response's fields in place shows
        // nothing until setUserDAtas or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so setters running during this
            // bind set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseResponse<MyInstituteBean> userDAtas = mUserDAtas;
        MyInstituteBean userDAtasData = null;
        MyInstituteBean.InstituteDTO userDAtasDataInstitute = null;
        MyInstituteBean.StatusDTO userDAtasDataStatus = null;
        String userDAtasDataInstituteTitle = null;
        String userDAtasDataStatusText = null;

        // Mask 0x3 covers both bits. For example, after construction the flags are 0x2 and
        // userDAtas is null, so every read is skipped and both texts get null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userDAtas != null) {
                    // read userDAtas.data
                    userDAtasData = userDAtas.data;
                }
                if (userDAtasData != null) {
                    // read userDAtas.data.institute
                    userDAtasDataInstitute = userDAtasData.institute;
                    // read userDAtas.data.status
                    userDAtasDataStatus = userDAtasData.status;
                }
                if (userDAtasDataInstitute != null) {
                    // read userDAtas.data.institute.title
                    userDAtasDataInstituteTitle = userDAtasDataInstitute.title;
                }
                if (userDAtasDataStatus != null) {
                    // read userDAtas.data.status.text
                    userDAtasDataStatusText = userDAtasDataStatus.text;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to the first bound text view and the status text to the second.
            TextViewBindingAdapter.setText(this.mboundView1, userDAtasDataInstituteTitle);
            TextViewBindingAdapter.setText(this.mboundView2, userDAtasDataStatusText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDAtas
        flag 1 (0x2L): null
    flag mapping end*/
}
