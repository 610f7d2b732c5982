/*
 * Connects an account screen layout to an AccountViewModel in both directions: six text fields
 * show the view model's phone number, email, address, ghanaPost, city and name LiveData, and edits
 * in those fields are written back into the same LiveData. An editMode Boolean enables or disables
 * all six fields. A LiveData change or a new view model sets a bit in mDirtyFlags, through
 * onFieldChange or setViewModel, and then requests a rebind. executeBindings takes and clears
 * those bits under the object's lock and refreshes only the views whose bits were set. The text
 * watchers, and the image button's click handler that calls onEdit, are attached only on the full
 * pass that invalidateAll triggers.
 */
package com.torronix.mindricapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronix.mindricapp.R;
import com.torronix.mindricapp.generated.callback.OnClickListener;

/**
 * The click Listener interface lets mCallback1 send taps back to _internalCallbackOnClick along
 * with its source id.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding implements com.torronix.mindricapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 31-entry bindings array. Slots 0 to 7 are absent
        // here; they are the root, the image button and the six edit texts, which the constructor
        // later un-tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.profile_layout, 10);
        sViewsWithIds.put(R.id.profile_name, 11);
        sViewsWithIds.put(R.id.credit_buyer_no_layout, 12);
        sViewsWithIds.put(R.id.spaceShadow, 13);
        sViewsWithIds.put(R.id.credit_buyer_sigup, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.personal_information_screen, 16);
        sViewsWithIds.put(R.id.product_name, 17);
        sViewsWithIds.put(R.id.credit_buyer_layout, 18);
        sViewsWithIds.put(R.id.contact_persons_layout, 19);
        sViewsWithIds.put(R.id.contact_persons_grid, 20);
        sViewsWithIds.put(R.id.no_cp, 21);
        sViewsWithIds.put(R.id.add_contact_person, 22);
        sViewsWithIds.put(R.id.contact_persons_label, 23);
        sViewsWithIds.put(R.id.documents_layout, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.document_label, 26);
        sViewsWithIds.put(R.id.update_client_button, 27);
        sViewsWithIds.put(R.id.progress_layout, 28);
        sViewsWithIds.put(R.id.animation_view, 29);
        sViewsWithIds.put(R.id.empty_view, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image button that receives mCallback1 on the full binding pass. It has no public field, so
     * only this class reaches it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size and must be larger than the highest slot in sViewsWithIds, which is
        // 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots, 0 to 6, that executeBindings registers LiveData
        // under and onFieldChange dispatches on. The positional casts must keep the order the
        // parent constructor expects.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.eightbitlab.shadowview.ShadowView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            );
        // Resets the tags of the views that carry bindings, now that each one is held in a field.
        this.address.setTag(null);
        this.city.setTag(null);
        this.companyContact.setTag(null);
        this.companyName.setTag(null);
        this.email.setTag(null);
        this.ghanapost.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come last, after the view fields and mCallback1 exist, because the rebind it
        // requests uses them. It also replaces the initial -1 in mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so this
                // one bit forces every value to be reread. It is also the only bit that installs
                // the text watchers and the click listener.
                mDirtyFlags = 0x100L;
        }
        // Only asks for a rebind; the bits set here are consumed by the next executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The check reads under the same
            // lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known here. A value that is not an AccountViewModel fails the cast
        // with ClassCastException. Any other id returns false, so the caller can tell that the
        // variable was not applied.
        if (1 == variableId) {
            setViewModel((com.torronix.mindricapp.data.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torronix.mindricapp.data.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so each LiveData is fetched again from the new view model
            // and its registration moves to it. A null view model leaves all six texts null and
            // the fields disabled.
            mDirtyFlags |= 0x80L;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings, and each
        // handler sets bit 1 << localFieldId. For example, an email change arrives as slot 1 and
        // sets 0x2. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGhanaPost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only the whole-object change id marks the field dirty. Returning true tells the caller
        // that a rebind is needed, and false that it is not.
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGhanaPost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGhanaPost, int fieldId) {
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // editMode has no text watcher writing back to it. Only this bit, 0x80 or 0x100 change the
        // enabled state of the fields.
        if (fieldId == com.torronix.mindricapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. Each view update below is guarded by the same mask as its
        // read, so values from skipped blocks are never applied.
        java.lang.String viewModelPhoneNumberGetValue = null;
        // Read once into a local, so every block below sees the same view model even if
        // setViewModel runs meanwhile.
        com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelGhanaPostGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGhanaPost = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.Boolean viewModelEditModeGetValue = null;
        boolean viewModelEditModeSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;

        // Each mask is the field's own bit plus 0x80 and 0x100. For example, dirtyFlags 0x2 from
        // an email change gives 0x2 & 0x181 == 0, so the phone number is skipped, while 0x2 &
        // 0x182 == 0x2 rereads the email.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Runs even when the LiveData is null, so a slot left over from an earlier view
                // model is replaced and that object's changes stop marking this field.
                updateLiveDataRegistration(0, viewModelPhoneNumber);


                // A null LiveData, or one that holds no value, leaves the text null.
                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(2, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ghanaPost
                    viewModelGhanaPost = viewModel.getGhanaPost();
                }
                updateLiveDataRegistration(3, viewModelGhanaPost);


                if (viewModelGhanaPost != null) {
                    // read viewModel.ghanaPost.getValue()
                    viewModelGhanaPostGetValue = viewModelGhanaPost.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(4, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    viewModelCityGetValue = viewModelCity.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(5, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(6, viewModelEditMode);


                // safeUnbox turns a null Boolean into false. The fields therefore stay disabled
                // when there is no view model, no editMode LiveData, or no value in it.
                if (viewModelEditMode != null) {
                    // read viewModel.editMode.getValue()
                    viewModelEditModeGetValue = viewModelEditMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                viewModelEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
        }
        // Same mask as the read above, so setEnabled runs exactly when the edit-mode value was
        // recomputed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // All six fields share one enabled state.
            this.address.setEnabled(viewModelEditModeSafeUnbox);
            this.city.setEnabled(viewModelEditModeSafeUnbox);
            this.companyContact.setEnabled(viewModelEditModeSafeUnbox);
            this.companyName.setEnabled(viewModelEditModeSafeUnbox);
            this.email.setEnabled(viewModelEditModeSafeUnbox);
            this.ghanapost.setEnabled(viewModelEditModeSafeUnbox);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs whenever the address LiveData was reread, and sets null text when it holds no
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressGetValue);
        }
        // Only the invalidateAll pass reaches this block; setViewModel does not reattach anything.
        // The watchers and the click handler read mViewModel when the event fires, so they still
        // follow a later view model.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, null, null, null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, null, null, null, cityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyContact, null, null, null, companyContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyName, null, null, null, companyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ghanapost, null, null, null, ghanapostandroidTextAttrChanged);
            // Taps call _internalCallbackOnClick with source id 1.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // companyContact shows phoneNumber, and companyName below shows name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyContact, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ghanapost, viewModelGhanaPostGetValue);
        }
    }
    /**
     * Runs after the address text changes and copies it into viewModel.address. If the view model
     * or that LiveData is null, the edit stays only in the view. setValue runs on the main thread,
     * where text watchers fire, as LiveData requires. The observer then sets bit 0x4, and the
     * rebind writes the same text back.
     */
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            //         is viewModel.address.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress1 = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress1) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddress1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for address, into viewModel.city; the echo sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener cityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.getValue()
            //         is viewModel.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(city);
            // localize variables for thread safety
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCity1 = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity1) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    viewModelCity1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the companyContact text into viewModel.phoneNumber, so the echo sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener companyContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyContact);
            // localize variables for thread safety
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the companyName text into viewModel.name; the echo sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener companyNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyName);
            // localize variables for thread safety
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName1 = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName1) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the email text into viewModel.email; the echo sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail1 = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail1 = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail1) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the ghanapost text into viewModel.ghanaPost; the echo sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener ghanapostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ghanaPost.getValue()
            //         is viewModel.ghanaPost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ghanapost);
            // localize variables for thread safety
            // viewModel
            com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.ghanaPost != null
            boolean viewModelGhanaPostJavaLangObjectNull = false;
            // viewModel.ghanaPost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGhanaPost1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGhanaPost1 = viewModel.getGhanaPost();

                viewModelGhanaPostJavaLangObjectNull = (viewModelGhanaPost1) != (null);
                if (viewModelGhanaPostJavaLangObjectNull) {




                    viewModelGhanaPost1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torronix.mindricapp.data.viewmodel.AccountViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback1, with id 1, is the only callback created.
        // Taps before a view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.ghanaPost
        flag 4 (0x10L): viewModel.city
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.editMode
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
