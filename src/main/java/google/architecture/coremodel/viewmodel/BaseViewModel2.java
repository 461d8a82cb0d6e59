/*
 * Runs a network Observable on the RxJava io scheduler, delivers its results on the Android main
 * thread, and turns failures into an ErrorResponse for a callback. Two getdata overloads differ
 * only in which listener they report to: the one-argument form uses the listener stored by
 * setOnReponseListener, and the two-argument form uses the listener passed with the call. Both
 * check connectivity before subscribing and stop with onNetError when offline. Every
 * subscription's Disposable goes into one CompositeDisposable shared by all calls, and onCleared
 * disposes it together with the ViewModel.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import google.architecture.common.util.AppUtils;
import google.architecture.common.util.GsonUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.common.util.Utils;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.util.NetUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/*用RxJava处理与View层之间的交互*/
public class BaseViewModel2<T> extends AndroidViewModel {
    /**
     * Read when each callback fires, not when getdata is called, so replacing it while a request
     * is running sends that request's result to the new listener; if it is null, results and
     * errors are dropped.
     */
    private OnReponseListener mOnReponseListener;
    /**
     * Requests still running; onCleared disposes them, so no listener is called after the screen
     * is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel2(Application application) {
        super(application);

    }

    /**
     * Must be called before the one-argument getdata, or its results reach no one; a single
     * listener then serves every such request on this ViewModel.
     */
    public void setOnReponseListener(OnReponseListener onReponseListener) {
        this.mOnReponseListener = onReponseListener;

    }


    /*用自带的回调方法*/
    public void getdata(Observable<T> observable) {
        // When offline the observable is never subscribed, so no request is made at all.
        boolean netConnected = NetUtils.isNetConnected(Utils.getContext());
        if (!netConnected) {
            ToastUtils.showShortToast("网络已断开，请检查您的网络后在试");
            // The toast above is shown even when no listener is registered.
            if (mOnReponseListener != null)
                mOnReponseListener.onNetError();
            return;
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Ties the request to this ViewModel's lifetime; once disposables has been
                        // disposed, RxJava disposes anything added later at once, so getdata after
                        // onCleared never delivers.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T value) {
                        // Null values are skipped rather than passed to Onsuccess.
                        if (value != null && mOnReponseListener != null)
                            mOnReponseListener.Onsuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Starts empty; if the error is none of the handled types, or is an
                        // HttpException without an error body, the listener receives it with
                        // error_description never assigned here.
                        ErrorResponse err = new ErrorResponse();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            /**拿到错误信息*/
                            ResponseBody body = exception.response().errorBody();
                            // Without an error body the status code is never examined, even for
                            // 401.
                            if (body != null) {
                                /**拿到错误状态码*/
                                int code = exception.response().code();
                                // Any unlisted status falls to default; a 500 response, for
                                // example, gets the message text followed by ":500".
                                switch (code) {
                                    case 403://权限为授权
                                        err.error_description = "服务器权限未加:" + code;
                                        break;
                                    case 401://未能通过令牌验证
                                        // Besides showing the toast, the listener still receives
                                        // OnFaild with this text after the switch.
                                        err.error_description = "登录失效，请重新登录";
                                        ToastUtils.showLongToast(err.error_description);
                                        // App-wide broadcast with action "tokenerror", so a
                                        // receiver elsewhere can react to the expired login.
                                        AppUtils.getContext().sendBroadcast(new Intent("tokenerror"));
                                        break;
                                    case 400://解析服务器返回的错误信息
                                        try {
                                            // Replaces err with the server's parsed error. On
                                            // IOException err gets the status text instead; if
                                            // Gson returns null, OnFaild receives null.
                                            err = new GsonUtils().getGson().fromJson(body.string(), ErrorResponse.class);
                                        } catch (IOException e1) {
                                            // body.string() reads the response body, so it can be
                                            // parsed once only.
                                            e1.printStackTrace();
                                            err.error_description = "服务器内部错误:" + code;
                                        }
                                        break;
                                    default:
                                        err.error_description = "服务器内部错误:" + code;
                                }
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            // Timeouts and refused connections share one message.
                            err.error_description = "无法连接到服务器，请稍后重试";
                        } else if (e instanceof ConnectException) {
                            err.error_description = "无法连接到服务器，请稍后重试";
                        }
                        // Reached on every error path, including 401 after the broadcast.
                        if (mOnReponseListener != null)
                            mOnReponseListener.OnFaild(err);

                    }

                    // No callback on completion, so a stream that completes without emitting a
                    // value leaves the listener uncalled.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*用new的回调方法*/
    public void getdata(Observable<T> observable, OnReponseListener<T> listener) {
        // Same flow as the one-argument overload, but the listener is captured by this call's
        // Observer, so parallel requests can each have their own callback and the shared field is
        // neither read nor changed.
        boolean netConnected = NetUtils.isNetConnected(Utils.getContext());
        if (!netConnected) {
            ToastUtils.showShortToast("网络已断开，请检查您的网络后在试");

            // The network toast is shown whether or not a listener was given.
            if (listener != null)
                listener.onNetError();
            return;
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shares the same CompositeDisposable, so onCleared cancels these requests
                        // too.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T value) {

                        // The captured listener, not mOnReponseListener, receives the value.
                        if (value != null && listener != null)
                            listener.Onsuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as the first overload: unhandled errors arrive with
                        // error_description never assigned here.
                        ErrorResponse err = new ErrorResponse();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            /**拿到错误信息*/
                            ResponseBody body = exception.response().errorBody();
                            if (body != null) {
                                /**拿到错误状态码*/
                                int code = exception.response().code();
                                // Same status mapping as above: 403 and the default case add the
                                // code to the text, and 401 also toasts and broadcasts.
                                switch (code) {
                                    case 403://权限为授权
                                        err.error_description = "服务器权限未加:" + code;
                                        break;
                                    case 401://未能通过令牌验证
                                        err.error_description = "登录失效，请重新登录";
                                        ToastUtils.showLongToast(err.error_description);
                                        AppUtils.getContext().sendBroadcast(new Intent("tokenerror"));
                                        break;
                                    case 400://解析服务器返回的错误信息
                                        try {
                                            // Swaps in the server's parsed error; if parsing
                                            // yields null, OnFaild receives null.
                                            err = new GsonUtils().getGson().fromJson(body.string(), ErrorResponse.class);
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                            err.error_description = "服务器内部错误:" + code;
                                        }

                                        break;
                                    default:
                                        err.error_description = "服务器内部错误:" + code;
                                }
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            err.error_description = "无法连接到服务器，请稍后重试";


                        } else if (e instanceof ConnectException) {
                            err.error_description = "无法连接到服务器，请稍后重试";
                        }
                        // With a null listener, errors are dropped after the 401 broadcast and
                        // toast have run.
                        if (listener != null)
                            listener.OnFaild(err);

                    }

                    // Completion without a value produces no callback here either.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("AAA", "=======BaseViewModel--onCleared=========");
        // Cancels every request still running from either overload, so no listener is called after
        // the screen is gone.
        disposables.dispose();
    }

    /**
     * T matches the observable's item type for the per-call overload; the shared field stores it
     * without a type argument.
     */
    public interface OnReponseListener<T> {
        void Onsuccess(T t);

        void OnFaild(ErrorResponse err);

        void onNetError();
    }
}
