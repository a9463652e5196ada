/*
 * Builds order requests from the stored user and device ids and the build's application id, and
 * sends them through a Retrofit interface with Gson bodies. createOrder answers into payInfo and
 * checkOrder answers into signResult. Both share the Answer callback, so observers get the parsed
 * body, or null for a failed call.
 */
package com.zaldelix.scan.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xh.http.RetrofitHelper;
import com.zaldelix.scan.BuildConfig;
import com.zaldelix.scan.models.OrderRequest;
import com.zaldelix.scan.models.PayInfo;
import com.zaldelix.scan.models.SignResult;

import app.config.UserPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's client of its order service: creates an order to pay and checks whether it is paid.
 * A failed call answers null.
 */
public class PayViewModel extends ViewModel {
    private final MutableLiveData<PayInfo> payInfo = new MutableLiveData<>();
    private final MutableLiveData<SignResult> signResult = new MutableLiveData<>();
    /**
     * The base URL comes from the pay.server.url system property and falls back to a built-in
     * default. Retrofit needs it to end in a slash for the relative paths in OrderApi.
     */
    private final OrderApi api = new RetrofitHelper(System.getProperty("pay.server.url", "https://pay.example/"))
            .newBuilder().addConverterFactory(GsonConverterFactory.create()).create(OrderApi.class);

    public LiveData<PayInfo> getPayInfo() {
        return payInfo;
    }

    public LiveData<SignResult> getSignResult() {
        return signResult;
    }

    public void createOrder(int type, String payChannel, String orderEntrance) {
        OrderRequest request = new OrderRequest();
        request.userId = UserPrefs.getInstance().getUserId();
        request.deviceId = UserPrefs.getInstance().getOaid();
        request.appCode = BuildConfig.APPLICATION_ID;
        request.payChannel = payChannel;
        // The numeric type becomes the sku text, so type 3 is sent as "3".
        request.sku = String.valueOf(type);
        request.orderEntrance = orderEntrance;
        // enqueue returns at once, and the result reaches payInfo later through Answer.
        api.createOrder(request).enqueue(new Answer<>(payInfo));
    }

    public void checkOrder(long payOrderId) {
        api.checkOrder(payOrderId).enqueue(new Answer<>(signResult));
    }

    /**
     * Paths resolve against the base URL. checkOrder sends its id as a query parameter, for
     * example order/check?payOrderId=42.
     */
    interface OrderApi {
        @POST("order/create")
        Call<PayInfo> createOrder(@Body OrderRequest request);

        @GET("order/check")
        Call<SignResult> checkOrder(@Query("payOrderId") long payOrderId);
    }

    private static class Answer<T> implements Callback<T> {
        final MutableLiveData<T> data;

        Answer(MutableLiveData<T> data) {
            this.data = data;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves body() null for a non-success HTTP status, so an error answer also
            // reaches observers as null.
            data.postValue(response.body());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A network or conversion failure posts null, the same value an error status gives.
            data.postValue(null);
        }
    }
}
