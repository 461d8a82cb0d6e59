/*
 * Concrete binding for cslayoutnodata, with no variables and no observed fields. The public
 * constructor maps the root once through mapBindings into a single slot, slot 0 being the root
 * TextView, and then marks everything dirty. executeBindings only clears the flags, since there is
 * nothing to write. mDirtyFlags is read and written only under this object's lock.
 */
package google.architecture.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The root TextView tvDATA is the only view; no variables.
 */
public class CslayoutnodataBindingImpl extends CslayoutnodataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no included layouts and no id-only child views to
        // find beyond the root.
        sIncludes = null;
        sViewsWithIds = null;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, even though nothing is stored, so a caller sees every
        // set as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CslayoutnodataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of view slots mapBindings fills, which here is just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CslayoutnodataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The mapping tag is cleared, and setRootTag then stores this binding on the root view.
        this.tvDATA.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
