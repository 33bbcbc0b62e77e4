package easy.language.app.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Bundle;

/**
 * Common base of the screen view models. It is observable, so a binding can register it as a
 * local field. self is the context the view model was made with (the host activity, given by the
 * fragment); bundle holds the extras a view model passes on when it starts a screen.
 */
public class BaseViewModel extends BaseObservable {
    protected Context self;
    protected Bundle bundle;

    public BaseViewModel(Context application) {
        this.self = application;
    }
}
