package easy.language.app.viewmodel.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import easy.language.app.model.exercise.Result;

/**
 * Shares the exam result picked on one screen with the screens of the same activity that observe
 * it.
 */
public class ResultViewModel extends ViewModel {
    private final MutableLiveData<Result> result = new MutableLiveData<>();

    public void setResult(Result result) {
        this.result.setValue(result);
    }

    public LiveData<Result> getResult() {
        return result;
    }
}
