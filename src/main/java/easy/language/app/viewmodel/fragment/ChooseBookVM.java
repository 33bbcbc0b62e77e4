/*
 * Holds no state or behaviour of its own and only hands its context to BaseViewModel.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;

import easy.language.app.base.vm.BaseViewModel;

public class ChooseBookVM extends BaseViewModel {
    public ChooseBookVM(Context application) {
        super(application);
    }
}
