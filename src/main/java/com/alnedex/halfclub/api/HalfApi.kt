/*
 * Declares the Retrofit endpoints for personalized products, favorite brands, cart counts, wishes,
 * push history and alarm settings. Paths are relative to the base URL of the Retrofit instance
 * that builds this interface. Every method suspends and returns the raw Response, so it fits
 * directly as the apiCall passed to networkRequest, which checks the status and extracts the body
 * in one place.
 */
package com.alnedex.halfclub.api

import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.PushResponse
import com.alnedex.halfclub.data.model.StatusResponse
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface HalfApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so the nullable arguments here
     * can simply be left unset.
     */
    @GET("searches/personalProducts/")
    suspend fun getPersonalProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("deviceID") deviceID: String?,
        @Query("size") size: String,
        @Query("memNo") memNo: String?,
        @Query("type") type: String
    ): Response<BestResponse>

    /**
     * The Int pageSize is sent as its decimal text, like the String pageNo.
     */
    @GET("member/stores/brandShops/favorites")
    suspend fun getFavoriteBrandList(
        @Query("siteCd") siteCd : String,
        @Query("deviceCd") deviceCd: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: Int,
        @Query("countryCd") countryCd: String?,
        @Query("langCd") langCd: String?,
        @Query("mandM") mandM: String?
    ) : Response<FavoriteBrandResponse>

    /**
     * Adding and removing a favorite share this path. POST sends a JSON body, while DELETE below
     * passes the brand only as query parameters.
     */
    @POST("member/stores/brandShops/favorites")
    suspend fun postFavoriteBrand(
        @Body body: FavoriteBrandInfo,
    ) : Response<StatusResponse>

    @DELETE("member/stores/brandShops/favorites")
    suspend fun deleteFavoriteBrand(
        @Query("siteCd") siteCd : String,
        @Query("deviceCd") deviceCd: String,
        @Query("brandCd") brandCd: String,
        @Query("mandM") mandM: String?
    ) : Response<StatusResponse>

    /**
     * Takes no query parameters and no body.
     */
    @GET("order/mobile/carts/counts")
    suspend fun getCart(
    ) : Response<CartResponse>

    /**
     * Uses a Wish body and gets a WishResponse back. The matching list of checked wishes comes
     * from getFavoriteProductList.
     */
    @PUT ("order/wishes")
    suspend fun putWishes(
        @Body body: Wish,
    ) : Response<WishResponse>

    @GET("order/wishes/checkList")
    suspend fun getFavoriteProductList(
        @Query("siteCd") siteCd : String,
        @Query("deviceCd") deviceCd: String,
        @Query("countryCd") countryCd: String?,
        @Query("langCd") langCd: String?,
        @Query("mandM") mandM: String?
    ) : Response<WishListResponse>

    /**
     * memNo is an Int here, while the other endpoints take it as a nullable String.
     */
    @GET("member/mobile/pushList")
    suspend fun getPushList(
        @Query("siteCd") siteCd: String,
        @Query("memNo") memNo: Int
    ): Response<PushResponse>

    /**
     * setPushV2 and setPushV3 send the same AlarmInfo body to different versioned paths and read
     * the same response type.
     */
    @PUT ("member/mobile/alarmInfoV2")
    suspend fun setPushV2(
        @Body body: AlarmInfo,
    ) : Response<AlarmInfoResponse>

    @PUT ("member/mobile/alarmInfoV3")
    suspend fun setPushV3(
        @Body body: AlarmInfo,
    ) : Response<AlarmInfoResponse>

    /**
     * Reads the V3 alarm settings with query parameters rather than a body.
     */
    @GET("member/mobile/alarmInfoV3")
    suspend fun getAlarmInfoV3(
        @Query("memNo") memNo: String?,
        @Query("siteCd") siteCd: String?
    ) : Response<AlarmInfoResponse>
}
