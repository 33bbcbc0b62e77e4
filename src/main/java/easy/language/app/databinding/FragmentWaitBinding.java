/*
 * Abstract binding for the fragment_wait layout. It exposes the layout's views as final fields,
 * holds the bindable listener and view model that a concrete subclass sets, and offers static
 * inflate and bind factories. Each factory goes through ViewDataBinding with
 * R.layout.fragment_wait and casts the result to this type.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.WaitVM;

public abstract class FragmentWaitBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout btnFb;
    @NonNull
    public final LinearLayout btnGg;
    @NonNull
    public final LinearLayout btnId;
    @NonNull
    public final CircleImageView imageView5;
    @NonNull
    public final LoginButton loginButton;
    @NonNull
    public final SignInButton signInButton;
    @NonNull
    public final TextView tvSignUp;
    // variables
    @Nullable
    @Bindable
    protected WaitVM.Listener mListener;
    /**
     * Set only through the abstract setter; the getter just returns this field.
     */
    @Nullable
    @Bindable
    protected WaitVM mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding and sizes the slots available to the subclass
     * for observing objects.
     */
    protected FragmentWaitBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , @NonNull LinearLayout btnFb
        , @NonNull LinearLayout btnGg
        , @NonNull LinearLayout btnId
        , @NonNull CircleImageView imageView5
        , @NonNull LoginButton loginButton
        , @NonNull SignInButton signInButton
        , @NonNull TextView tvSignUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFb = btnFb;
        this.btnGg = btnGg;
        this.btnId = btnId;
        this.imageView5 = imageView5;
        this.loginButton = loginButton;
        this.signInButton = signInButton;
        this.tvSignUp = tvSignUp;
    }
    /**
     * Implementations store the value and request a rebind, so the getters reflect the last value
     * passed here.
     */
    public abstract void  setListener(@Nullable WaitVM.Listener Listener);
    @Nullable
    public WaitVM.Listener getListener() { return mListener; }
    public abstract void  setViewModel(@Nullable WaitVM ViewModel);
    @Nullable
    public WaitVM getViewModel() { return mViewModel; }

    @NonNull
    public static FragmentWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed fragment_wait layout; the cast relies on that layout producing a
        // FragmentWaitBinding.
        return (FragmentWaitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wait, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated view is not attached anywhere and the caller must add
        // binding's root itself.
        return (FragmentWaitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wait, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, instead of inflating a new one.
     */
    public static FragmentWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWaitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (FragmentWaitBinding)bind(bindingComponent, view, R.layout.fragment_wait);
    }
}
