/*
 * Retrofit interface for the category JSON file and for list details queried by the k parameter.
 * The leading slashes make each path resolve from the host root of the base URL.
 */
package com.dranoro.LearnWithVideos.spanish.Data.remote;

import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceCategory {
    @GET("/index.php?t=listDetail")
    Call<List<Listdetail>> getListdetailByCategory2(@Query("k") String k);

    @GET("/file-c-a-k.json")
    Call<List<Category>> getAllCategory();
}
