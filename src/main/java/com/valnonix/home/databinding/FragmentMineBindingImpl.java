/*
 * Binds fragment_mine to a user response and a MineFragment. The constructor maps sixteen views,
 * wraps five clickable views in numbered click callbacks, and marks everything dirty. The setters
 * record which variable changed as a bit in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits under the lock and pushes the avatar, phone, institute and name
 * into the views. Clicks reach _internalCallbackOnClick, which reads mClick and mUserDAta at click
 * time. Three bits are used: 0x1 for userDAta, 0x2 for click, and 0x4 for a full refresh from
 * invalidateAll.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.room.MineFragment;
import com.valnonix.home.BR;
import com.valnonix.home.R;
import com.valnonix.home.generated.callback.OnClickListener;

import google.architecture.common.util.BindingUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;

public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these six views are found by id, in slots 10 to 15. Slots 0 to 9 hold the root and
        // the views that receive text, an image or a click listener in executeBindings.
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.ivCamera, 11);
        sViewsWithIds.put(R.id.tvSno, 12);
        sViewsWithIds.put(R.id.llFeedBack, 13);
        sViewsWithIds.put(R.id.llCallTel, 14);
        sViewsWithIds.put(R.id.tvHasNewVersion, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15, the highest being tvHasNewVersion at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its view was mapped to, for example ivCamera from 11 through
        // sViewsWithIds and llTop from 0 as the root. A wrong index would hand over the wrong view
        // or fail the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.ivHeader.setTag(null);
        this.llTop.setTag(null);
        this.llUsername.setTag(null);
        // Views without an id are kept only here, named mboundView plus their slot. Slots 5 and 7
        // receive the phone and institute text, and slots 4, 6, 8 and 9 receive click listeners.
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        // Each wrapper carries this binding as its Listener and a source id; the switch in
        // _internalCallbackOnClick uses the same ids. The field number is not the id: mCallback3
        // has id 1, mCallback4 has 2, mCallback5 has 3, mCallback6 has 4, and mCallback7 has 5.
        mCallback4 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings both fills the views and attaches the
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 text test and the 0x4 listener test in
                // executeBindings. Assignment drops any pending 0x1 or 0x2, since 0x4 already runs
                // every block.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than userDAta or click returns false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.userDAta == variableId) {
            setUserDAta((BaseResponse<UserDataBean>) variable);
        }
        else if (BR.click == variableId) {
            setClick((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDAta(@Nullable BaseResponse<UserDataBean> UserDAta) {
        this.mUserDAta = UserDAta;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh the avatar and texts;
            // notifyPropertyChanged informs observers of BR.userDAta before requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userDAta);
        super.requestRebind();
    }
    public void setClick(@Nullable MineFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the click handlers read mClick
            // when a click happens. A click-target change therefore updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing together under the lock means a setter that runs during this pass
        // sets bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseResponse<UserDataBean> userDAta = mUserDAta;
        UserDataBean data = null;
        UserDataBean.Institute dataInstitute = null;
        String dataName = null;
        String dataPhoneNumber = null;
        String dataAvatarUrl = null;
        String dataInstituteName = null;
        String textViewAndroidTextPhone = null;

        // 0x5 is userDAta (0x1) or a full refresh (0x4). For example, after only setClick the
        // flags are 0x2, 0x2 & 0x5 is 0, and the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // read userDAta.data
                data = (userDAta) != null ? userDAta.data : null;
                // A null response or null data leaves every derived value null.
                // StringUtils.getPhone is then called with a null phone number.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.phoneNumber
                    dataPhoneNumber = data.phoneNumber;
                    // read data.institute
                    dataInstitute = data.institute;
                    // read data.avatarUrl
                    dataAvatarUrl = data.avatarUrl;
                }
                // read StringUtils.getPhone(data.phoneNumber)
                textViewAndroidTextPhone = StringUtils.getPhone(dataPhoneNumber);
            // The institute name is read only when data supplied an institute; otherwise
            // mboundView7 receives null.
            if (dataInstitute != null) {
                // read data.institute.name
                dataInstituteName = dataInstitute.name;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar URL goes to ivHeader through BindingUtils.loadImages even when it is
            // null.
            BindingUtils.loadImages(this.ivHeader, dataAvatarUrl);
            TextViewBindingAdapter.setText(this.mboundView5, textViewAndroidTextPhone);
            TextViewBindingAdapter.setText(this.mboundView7, dataInstituteName);
            TextViewBindingAdapter.setText(this.tvUserName, dataName);
        }
        // Listeners are attached only on a full refresh. They need no later update because the
        // callback objects are final and read mClick only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llUsername.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
    }

    /**
     * Dispatches a click by source id: 1 calls ChangeUserInfo, 2 calls phoneclick, 3 calls Me, 4
     * calls checkNewVersion(true), and 5 calls exit. The fields are copied to locals first so each
     * case works on one snapshot of mClick and mUserDAta.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        MineFragment click = mClick;
        // userDAta
        BaseResponse<UserDataBean> userDAta = mUserDAta;
        // userDAta != null
        boolean userDAtaJavaLangObjectNull = false;
        // userDAta.data
        UserDataBean userDAtaData = null;
        // userDAta != null
        boolean userDAtaJavaLangObjectNull_1 = false;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull_1 = false;
        // click != null
        boolean clickJavaLangObjectNull_2 = false;
        // userDAta.data != null
        boolean userDAtaDataJavaLangObjectNull = false;
        // userDAta.data != null
        boolean userDAtaDataJavaLangObjectNull_1 = false;
        // click != null
        boolean clickJavaLangObjectNull_3 = false;



        switch(sourceId) {
            // Source 1 comes from llUsername. It needs a non-null response, click target and data,
            // then passes name, idCard and sex; if any of them is null, the call is skipped
            // without notice.
            case 1: {
                // userDAta != null
                userDAtaJavaLangObjectNull = (userDAta) != (null);
                // click != null
                clickJavaLangObjectNull_1 = (click) != (null);
                clickJavaLangObjectNull_2 = (userDAtaJavaLangObjectNull) & (clickJavaLangObjectNull_1);
                if (clickJavaLangObjectNull_2) {


                    // click != null
                    clickJavaLangObjectNull_1 = (click) != (null);

                    clickJavaLangObjectNull_2 = (userDAtaJavaLangObjectNull) & (clickJavaLangObjectNull_1);
                    if(clickJavaLangObjectNull_2) {
                        // userDAta.data
                        userDAtaData = userDAta.data;
                        // userDAta.data != null
                        userDAtaDataJavaLangObjectNull_1 = (userDAtaData) != (null);
                        if(userDAtaDataJavaLangObjectNull_1) {
                            // click.ChangeUserInfo(userDAta.data.name, userDAta.data.idCard, userDAta.data.sex)
                            click.ChangeUserInfo(userDAta.data.name, userDAta.data.idCard, userDAta.data.sex);
                        }
                    }
                }
                break;
            }
            // Source 4 comes from mboundView8 and needs only a non-null click target.
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click != null
                    clickJavaLangObjectNull_3 = (click) != (null);
                    if (clickJavaLangObjectNull_3) {

                        // click.checkNewVersion(true)
                        click.checkNewVersion(true);
                    }
                }
                break;
            }
            // Source 2 comes from mboundView4. It reads no user data, so it works before any
            // response is set.
            case 2: {
                // click != null
                clickJavaLangObjectNull_2 = (click) != (null);
                if (clickJavaLangObjectNull_2) {



                        // click.phoneclick()
                        click.phoneclick();
                }
                break;
            }
            // Source 3 comes from mboundView6. It needs a response and data, and passes
            // data.institute, which may itself be null.
            case 3: {
                // userDAta != null
                userDAtaJavaLangObjectNull_1 = (userDAta) != (null);
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                clickJavaLangObjectNull_1 = (userDAtaJavaLangObjectNull_1) & (clickJavaLangObjectNull);
                if (clickJavaLangObjectNull_1) {


                    // click != null
                    clickJavaLangObjectNull = (click) != (null);

                    clickJavaLangObjectNull_1 = (userDAtaJavaLangObjectNull_1) & (clickJavaLangObjectNull);
                    if(clickJavaLangObjectNull_1) {
                        // userDAta.data
                        userDAtaData = userDAta.data;
                        // userDAta.data != null
                        userDAtaDataJavaLangObjectNull = (userDAtaData) != (null);
                        if(userDAtaDataJavaLangObjectNull) {
                            // click.Me(userDAta.data.institute)
                            click.Me(userDAta.data.institute);
                        }
                    }
                }
                break;
            }
            // Source 5 comes from mboundView9 and calls exit only when a click target is set.
            case 5: {
                // click != null
                clickJavaLangObjectNull_3 = (click) != (null);
                if (clickJavaLangObjectNull_3) {



                        // click.exit()
                        click.exit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
