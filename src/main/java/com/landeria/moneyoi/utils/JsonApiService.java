/*
 * Retrofit interface whose single call fetches the relative path json as an unparsed ResponseBody.
 */
package com.landeria.moneyoi.utils;

import retrofit2.Call;
import retrofit2.http.GET;

import okhttp3.ResponseBody;

public interface JsonApiService {

    @GET("json")
    Call<ResponseBody> getJsonConfig();
}
