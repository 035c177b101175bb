/*
 * Static factory that turns the shared Retrofit instance into the three service proxies, each time
 * passing the base URL read from the BASE_URL string resource.
 */
package com.dranoro.LearnWithVideos.spanish.Data.remote;

import android.content.Context;

import com.dranoro.LearnWithVideos.spanish.R;

public class ApiUtils {

    /**
     * Private constructor, because the class only holds static methods.
     */
    private ApiUtils() {
    }
    public static ServiceCategory getAllCategory(Context context) {
        // Each call fetches the shared Retrofit from RetrofitClient and creates a new proxy;
        // nothing is cached here.
        return RetrofitClient.getClient(context,context.getResources().getString(R.string.BASE_URL)).create(ServiceCategory.class);
    }
    public static ServiceListdetail getListdetailByCategory(Context context) {
        return RetrofitClient.getClient(context,context.getResources().getString(R.string.BASE_URL)).create(ServiceListdetail.class);
    }
    public static ServiceVideodetail getVideodetailByListDetail(Context context) {
        return RetrofitClient.getClient(context,context.getResources().getString(R.string.BASE_URL)).create(ServiceVideodetail.class);
    }
}
