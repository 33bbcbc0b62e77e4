/*
 * Declares the profile form's views as public fields and holds the bindable listener that the
 * concrete binding wires to click handlers. The subclass constructor supplies the views in a fixed
 * parameter order. getListener returns whatever setListener last stored. The static inflate and
 * bind methods all resolve to fragment_change_profile, and the overloads without a component
 * argument use DataBindingUtil's default component.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.ChangeProfileVM;

/**
 * Base class for fragment_change_profile. It exposes the form's views and the bindable listener.
 * The subclass sets the listener and binds it to the avatar and the save button.
 */
public abstract class FragmentChangeProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogOut;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edtAddress;
    @NonNull
    public final EditText edtDate;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final Spinner edtGender;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final ImageView ivAva;
    @NonNull
    public final ConstraintLayout layoutParent;
    @Bindable
    protected ChangeProfileVM.Listener mListener;
    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogOut
        , Button btnSave
        , EditText edtAddress
        , EditText edtDate
        , EditText edtEmail
        , Spinner edtGender
        , EditText edtName
        , EditText edtPhone
        , ImageView ivAva
        , ConstraintLayout layoutParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogOut = btnLogOut;
        this.btnSave = btnSave;
        this.edtAddress = edtAddress;
        this.edtDate = edtDate;
        this.edtEmail = edtEmail;
        this.edtGender = edtGender;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.ivAva = ivAva;
        this.layoutParent = layoutParent;
    }
    /**
     * The implementation stores the listener, sets its dirty bit and requests a rebind. Passing
     * null is allowed.
     */
    public abstract void setListener(@Nullable ChangeProfileVM.Listener Listener);
    /**
     * Returns null until setListener is called, or after it was called with null.
     */
    @Nullable
    public ChangeProfileVM.Listener getListener() {
        return mListener;
    }
    /**
     * When attachToRoot is true the inflated view is added to root; when it is false root only
     * supplies layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((FragmentChangeProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_profile, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view is not attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static FragmentChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((FragmentChangeProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_profile, null, false, bindingComponent));
    }
    @Deprecated
    public static FragmentChangeProfileBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_change_profile instead of inflating a new one.
        return ((FragmentChangeProfileBinding)bind(bindingComponent, view, R.layout.fragment_change_profile));
    }
    /**
     * The view must have been inflated from fragment_change_profile, because the binding is
     * resolved by that layout id.
     */
    public static FragmentChangeProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
