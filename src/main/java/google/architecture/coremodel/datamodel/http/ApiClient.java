package google.architecture.coremodel.datamodel.http;

import android.text.TextUtils;

import google.architecture.common.base.BaseApplication;
import google.architecture.coremodel.datamodel.http.service.APIService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIService: Retrofit on OkHttp with Gson and the RxJava2 adapter. The base address is
 * the system property "api.baseUrl" when set, else ApiConstants.baseUrl; the service is built again
 * when that address changes.
 */
public class ApiClient {
    private static APIService apiService;
    private static String serviceBaseUrl;

    public static synchronized APIService getApiService() {
        // The property is read on every call, so changing it at runtime switches the address for
        // the next caller.
        String baseUrl = System.getProperty("api.baseUrl");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiConstants.baseUrl;
        }
        // The service is rebuilt only when the address differs from the one it was built with.
        // Otherwise all callers share one instance and one OkHttpClient.
        if (apiService == null || !baseUrl.equals(serviceBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on every request, so a new login or a logout takes
                        // effect at once.
                        Request request = chain.request();
                        String token = BaseApplication.getToken();
                        // With no token, the request goes out without an Authorization header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
            // This is recorded only after a successful build. A throwing build leaves the old
            // service and address in place, so the next call tries again.
            serviceBaseUrl = baseUrl;
        }
        return apiService;
    }
}
