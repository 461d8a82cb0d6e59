package google.architecture.coremodel.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import google.architecture.coremodel.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/*用LiveData处理与View层之间的交互*/
public class BaseViewModel extends AndroidViewModel {
    /**
     * One LiveData for every request of the model: observers tell the answers apart themselves.
     */
    private final MutableLiveData<BaseResponse> liveObservableData = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * Runs the request on the io scheduler and hands the answer to the LiveData on the main thread;
     * a failed request hands over null.
     */
    public void getdata(Observable<? extends BaseResponse> observable) {
        // Each call subscribes anew. Answers of overlapping calls reach the LiveData in completion
        // order, and since it keeps only the latest, observers may miss an earlier one.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        // setValue is allowed here only because observeOn moves onNext to the main
                        // thread; LiveData throws on setValue from another thread.
                        liveObservableData.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is dropped. Observers must check for null before
                        // reading an answer.
                        liveObservableData.setValue(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public LiveData<BaseResponse> getLiveObservableData() {
        return liveObservableData;
    }
}
