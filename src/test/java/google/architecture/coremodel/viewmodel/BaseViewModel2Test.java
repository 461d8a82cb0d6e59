/*
 * Checks how BaseViewModel2 reports calls to an OnReponseListener. HTTP statuses and connection
 * errors map to fixed descriptions, clearing the model disposes pending calls, and a lost network
 * skips the call. JUnit makes a new instance for each test, so each test gets a fresh model.
 */
package google.architecture.coremodel.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorrilia.student.AppTest;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import google.architecture.coremodel.ErrorResponse;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** How BaseViewModel2 maps failed calls for the screens' listeners. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModel2Test extends AppTest {
    private final BaseViewModel2<Object> model = new BaseViewModel2<>(RuntimeEnvironment.getApplication());

    /** Records what the view model reports. */
    private static class Listener implements BaseViewModel2.OnReponseListener<Object> {
        /**
         * Records the failure or the offline signal. Any success fails the test at once.
         */
        ErrorResponse failed;
        boolean offline;

        public void Onsuccess(Object o) {
            Assert.fail("success");
        }

        public void OnFaild(ErrorResponse err) {
            failed = err;
        }

        public void onNetError() {
            offline = true;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ErrorResponse failure(Observable<?> call) {
        Listener listener = new Listener();
        model.getdata((Observable) call, listener);
        waitFor(() -> listener.failed != null);
        return listener.failed;
    }

    /**
     * A failed call that throws the HttpException for the given status, with a body of {}.
     */
    private static Observable<Object> status(int code) {
        return Observable.error(new HttpException(Response.error(code, ResponseBody.create(null, "{}"))));
    }

    @Test
    public void otherStatusesAndConnectionFailuresGetFixedTexts() {
        // 403 and 500 get their own text with the code appended, and a timeout or refused
        // connection gets the connection text. Any other exception leaves the description null,
        // and no case sends a broadcast.
        assertEquals("服务器权限未加:403", failure(status(403)).error_description);
        assertEquals("服务器内部错误:500", failure(status(500)).error_description);
        assertEquals("无法连接到服务器，请稍后重试", failure(Observable.error(new SocketTimeoutException())).error_description);
        assertEquals("无法连接到服务器，请稍后重试", failure(Observable.error(new ConnectException())).error_description);
        assertNull(failure(Observable.error(new IllegalStateException())).error_description);
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void aClearedModelCancelsWhatIsStillRunning() {
        // One call uses the listener set on the model and the other a listener of its own.
        // onCleared disposes both subscriptions.
        PublishSubject<Object> shared = PublishSubject.create(), own = PublishSubject.create();
        model.setOnReponseListener(new Listener());
        model.getdata(shared);
        model.getdata(own, new Listener());
        waitFor(() -> shared.hasObservers() && own.hasObservers());
        model.onCleared();
        assertFalse(shared.hasObservers());
        assertFalse(own.hasObservers());
    }

    @Test
    public void passwordChangeAnswersTheListenerItIsGiven() {
        signIn();
        Listener listener = new Listener();
        // Onsuccess would fail the test, so this change is expected to be refused, and the failure
        // must reach the listener passed in.
        new LoginViewModels2(RuntimeEnvironment.getApplication()).changPsw("123456", "new123", (BaseViewModel2.OnReponseListener) listener);
        waitFor(() -> listener.failed != null);
    }

    @Test
    public void offlineCallsOnNetErrorWithoutSubscribing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the callable that would set the flag never runs. The listener
        // gets onNetError, and a toast is shown.
        shadowOf(manager).setActiveNetworkInfo(null);
        boolean[] subscribed = new boolean[1];
        Listener listener = new Listener();
        model.getdata(Observable.fromCallable(() -> subscribed[0] = true), listener);
        waitFor(() -> listener.offline);
        assertFalse(subscribed[0]);
        assertEquals("网络已断开，请检查您的网络后在试", ShadowToast.getTextOfLatestToast());
    }
}
