/*
 * Maps eighteen view slots and tracks three dirty bits for activity_classroom, and sends six click
 * listeners back through a single callback method. Setting userData or click stores the value,
 * sets the variable's bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and does only the work they call for. The demonstrator avatar and name are
 * refreshed from userData.data on bit 0x1 or on the full-rebind bit 0x4, while the listeners are
 * attached only on 0x4.
 */
package com.valnonix.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnonix.classroom.BR;
import com.valnonix.classroom.R;
import com.valnonix.classroom.activities.ClassRoomActivity;
import com.valnonix.classroom.generated.callback.OnClickListener;
import com.valnonix.classroom.ui.VideoGridContainer;

import google.architecture.common.util.BindingUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;

/**
 * Concrete binding for activity_classroom; it also receives the generated click callbacks by
 * source id.
 */
public class ActivityClassroomBindingImpl extends ActivityClassroomBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped slots start at 9; slots 1 to 8 are views bound by expression, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.vC, 9);
        sViewsWithIds.put(R.id.myClassState, 10);
        sViewsWithIds.put(R.id.tvClassroomName, 11);
        sViewsWithIds.put(R.id.tvClassRoomLiveTime, 12);
        sViewsWithIds.put(R.id.tvSystemTime, 13);
        sViewsWithIds.put(R.id.ivIconInfoState, 14);
        sViewsWithIds.put(R.id.ivIconBattery, 15);
        sViewsWithIds.put(R.id.tvClassRoomLiveTime1, 16);
        sViewsWithIds.put(R.id.ivRaiseHands2, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1 is a plain View with no public field; its only binding is click listener 1, which
     * calls onScreenListener.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Slots 6 and 7 are image views with no public field; they take listeners 4 and 5.
     */
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Each callback is built once in the constructor with a fixed source id, which is the number
     * in its name, and is reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks root and fills an array indexed by slot, and that array is passed on to
     * the private constructor.
     */
    public ActivityClassroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 through 17, the highest being ivRaiseHands2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The super call follows the base constructor's parameter order, not slot order: ivAudio is
     * slot 8, ivExitClassRoom 2, ivUserAvter 4, tvDemonstrator 5 and tvExitClassRoom 3.
     */
    private ActivityClassroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no variable here is an observable whose changes the binding
        // must track.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (Chronometer) bindings[12]
            , (Chronometer) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (VideoGridContainer) bindings[9]
            );
        // The root and the views in slots 1 to 8 carry binding tags that mapBindings used;
        // clearing the tags gives them back to the app.
        this.ivAudio.setTag(null);
        this.ivExitClassRoom.setTag(null);
        this.ivUserAvter.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDemonstrator.setTag(null);
        this.tvExitClassRoom.setTag(null);
        // Stores this binding on root, so a later lookup or bind on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Starts with a full rebind, so the listeners are attached and the label filled on the
        // first pass even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in. Nothing is lost, because
     * executeBindings treats 0x4 as covering both the label and the listeners, and it never tests
     * 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a pending binding pass instead of running executeBindings right
        // away.
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x2 from setClick, which executeBindings clears without
     * doing any work.
     */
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
     * Sets a variable by its BR id and returns false for ids this layout does not declare. A
     * non-null value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userData == variableId) {
            setUserData((BaseResponse<ClassUserBean>) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClassRoomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that clears the bit reads the new
     * value. For example, setUserData(x) followed by setClick(y) before a pass leaves flags at
     * 0x3, and one pass handles both.
     */
    public void setUserData(@Nullable BaseResponse<ClassUserBean> UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userData);
        super.requestRebind();
    }
    /**
     * A new target takes effect on the next click without waiting for a pass, because each
     * callback reads mClick when it fires.
     */
    public void setClick(@Nullable ClassRoomActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, since handlers read mClick lazily.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so a setter that runs during the pass sets
     * fresh bits and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUserData is read once into a local, so both views in this pass use the same object.
        BaseResponse<ClassUserBean> userData = mUserData;
        // If userData or its data is null, name and avatar stay null and both views are set from
        // null.
        ClassUserBean userDataData = null;
        String userDataDataName = null;
        String userDataDataAvatarUrl = null;

        // 0x5 is 0x1|0x4: the demonstrator label refreshes when userData changes or on a full
        // rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                // read userData.data
                userDataData = (userData) != null ? userData.data : null;
                if (userDataData != null) {
                    // read userData.data.name
                    userDataDataName = userDataData.name;
                    // read userData.data.avatarUrl
                    userDataDataAvatarUrl = userDataData.avatarUrl;
                }
        }
        // Uses the same mask as above, so the values just read are the ones applied. After only
        // setUserData, flags are 0x1: 0x1 & 0x5 is 1, so the label updates, while 0x1 & 0x4 is 0,
        // so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.loadImages(this.ivUserAvter, userDataDataAvatarUrl);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvDemonstrator, userDataDataName);
        }
        // Listeners are fixed objects, so they are attached once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // The audio icon takes callback 6, and the two exit views take callbacks 2 and 3, both
            // of which call onLeaveClicked(true).
            this.ivAudio.setOnClickListener(mCallback6);
            this.ivExitClassRoom.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.tvExitClassRoom.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        ClassRoomActivity click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Every case tests the same local copy of mClick, so a click while no target is set does
        // nothing; ids outside 1 to 6 match no case.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onScreenListener()
                    click.onScreenListener();
                }
                break;
            }
            // Cases 2 and 3 make the same call and differ only in their source view,
            // ivExitClassRoom or tvExitClassRoom.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLeaveClicked(true)
                    click.onLeaveClicked(true);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLeaveClicked(true)
                    click.onLeaveClicked(true);
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onRaisehandsClicked()
                    click.onRaisehandsClicked();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onSwitchCameraClicked()
                    click.onSwitchCameraClicked();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onMuteAudioClicked()
                    click.onMuteAudioClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userData
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
