/*
 * Wraps calls on RemoteDataSource as Kotlin Flows, so that callers collect one NetworkResult per
 * request. Each method builds a cold flow whose block hands a single remoteDataSource call to
 * networkRequest, which is inherited from BaseApiResponse, and emits the value that call returns.
 * Nothing is sent until the flow is collected, and every new collection sends the request again.
 * Most flows are moved onto Dispatchers.IO with flowOn, while getRecommendHome, getSimilarItem and
 * getRecommendMDProduct run in the collector's context. The class keeps no state of its own
 * besides the injected remoteDataSource.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.api.BaseApiResponse
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AdultInfoResponse
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.BestBrandResponse
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import com.alnedex.halfclub.data.model.BrandListResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.EventPlanResponse
import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.HalfResponse
import com.alnedex.halfclub.data.model.PopularBrandResponse
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import com.alnedex.halfclub.data.model.PushResponse
import com.alnedex.halfclub.data.model.RecommendHomeResponse
import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import com.alnedex.halfclub.data.model.RecommendProductResponse
import com.alnedex.halfclub.data.model.RequestData
import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import com.alnedex.halfclub.data.model.StatusResponse
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.data.source.RemoteDataSource
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt keeps one instance per activity-retained component, so every injection point in that
 * component and its child components receives the same Repository and remoteDataSource, and the
 * instance survives configuration changes.
 */
@ActivityRetainedScoped
class Repository @Inject constructor(
    val remoteDataSource: RemoteDataSource
) : BaseApiResponse() {

    /**
     * This shows the pattern the methods below repeat. The flow emits exactly once.
     * flowOn(Dispatchers.IO) runs the flow block, including networkRequest and the remote call, on
     * an IO thread, while the collector still receives the value in its own context. The function
     * is marked suspend although it only builds the flow, so a caller needs a coroutine even to
     * obtain it.
     */
    suspend fun getMobile(): Flow<NetworkResult<HalfResponse>> {
        return flow {
            // If networkRequest throws instead of returning a result, the exception reaches the
            // collector and nothing is emitted.
            emit(networkRequest { remoteDataSource.getMobile() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getCart(): Flow<NetworkResult<CartResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getCart() })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Here memNo is an Int, while getAdult and getPushV3 take it as a String, so callers must
     * convert it to match each method.
     */
    suspend fun getPushList(memNo: Int): Flow<NetworkResult<PushResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getPushList(memNo) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both identifiers are forwarded unchanged as strings. The same TemplateResponse type is also
     * returned by getAppEndPopup, so one parser can serve both.
     */
    suspend fun getTemplate(categoryNo: String, templateNo: String): Flow<NetworkResult<TemplateResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getTemplate(categoryNo, templateNo) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getTemplateByCornerCd(cornerCd: String): Flow<NetworkResult<TemplateByCornerCdResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getTemplateByCornerCd(cornerCd) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * range and limit are passed through without any checks here. Any parsing or limits on them
     * happen further down.
     */
    suspend fun getAllPopularKeyword(range: String, limit: String): Flow<NetworkResult<PopularKeywordResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getAllPopularKeyword(range, limit) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getPopularBrand(interval: String, limit: String): Flow<NetworkResult<PopularBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getPopularBrand(interval, limit) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getFavoriteProductList(): Flow<NetworkResult<WishListResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getFavoriteProductList() })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * pageNo is a String while pageSize is an Int. The repository keeps these types exactly as
     * RemoteDataSource expects them.
     */
    suspend fun getFavoriteBrandList(pageNo: String, pageSize: Int): Flow<NetworkResult<FavoriteBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getFavoriteBrandList(pageNo, pageSize) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The Wish object is handed on as it is, and the repository does not modify it before sending.
     */
    suspend fun putWishes(wish: Wish): Flow<NetworkResult<WishResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.putWishes(wish) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Adding a brand takes a whole FavoriteBrandInfo, while deleteFavoriteBrand needs only the
     * brandCd. Both results come back as StatusResponse.
     */
    suspend fun postFavoriteBrand(favoriteBrandInfo: FavoriteBrandInfo): Flow<NetworkResult<StatusResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.postFavoriteBrand(favoriteBrandInfo) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteFavoriteBrand(brandCd: String): Flow<NetworkResult<StatusResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.deleteFavoriteBrand(brandCd) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAdult(memNo: String, guestNo: String): Flow<NetworkResult<AdultInfoResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getAdult(memNo, guestNo) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * pageNo, pageSize and ctgrCd may be null and are forwarded as null. The repository does not
     * fill in defaults, so how a null is encoded is decided by RemoteDataSource.
     */
    suspend fun getEventPlanList(planType: String, sortCd:Int, pageNo: String ?, pageSize: String ?, ctgrCd: String ?): Flow<NetworkResult<EventPlanResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getEventPlanList(planType, sortCd, pageNo, pageSize, ctgrCd) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAppEndPopup(categoryNo: String): Flow<NetworkResult<TemplateResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getAppEndPopup(categoryNo) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The ten prdNo slots are positional and each may be null. For example, a caller with three
     * products fills prdNo1 to prdNo3 and passes null for prdNo4 to prdNo10. All twelve arguments
     * are forwarded in the same order.
     */
    suspend fun getRecommendProductList(
        prdNo1: Int?, prdNo2: Int?, prdNo3: Int?, prdNo4: Int?, prdNo5: Int?,
        prdNo6: Int?, prdNo7: Int?, prdNo8: Int?, prdNo9: Int?, prdNo10: Int?,
        size: String, memNo: String?
    ): Flow<NetworkResult<RecommendProductResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getRecommendProductList(prdNo1, prdNo2, prdNo3, prdNo4, prdNo5, prdNo6, prdNo7, prdNo8, prdNo9, prdNo10, size, memNo) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * deviceID and memNo are nullable, but size and type are required. All four are passed on
     * unchanged.
     */
    suspend fun getPersonalProductList(deviceID: String?, size: String, memNo: String?, type: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getPersonalProductList(deviceID, size, memNo, type) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * offset is an Int while limit is a String, and the same split appears in the other paged
     * best-product methods below.
     */
    suspend fun getSimilarProductList(productNo: String, offset: Int, limit: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getSimilarProductList(productNo, offset, limit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * random may be null and is forwarded as null. size is required.
     */
    suspend fun getLowStockProductList(random: String?, size: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getLowStockProductList(random, size) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The nine arguments are forwarded positionally. The price and discount bounds come in
     * nullable pairs (price_le with price_ge, discount_le with discount_ge), so one side of a
     * range can be left null.
     */
    suspend fun getP027ProductList(interval: String, dealYn: String, dispCtgr1: String?,
                          price_le: String?, price_ge: String?, discount_le: String?, discount_ge: String?,
                          offset: Int, limit: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getP027ProductList(interval, dealYn, dispCtgr1, price_le, price_ge, discount_le, discount_ge, offset, limit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The argument order here is offset, limit, price_le, discount_ge, which differs from
     * getP027ProductList. Keep the order in line with RemoteDataSource when editing.
     */
    suspend fun getBestBasketProductList(offset: Int, limit: String, price_le: String?, discount_ge : String?): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestBasketProductList(offset, limit, price_le, discount_ge) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBestBrandList(interval: String, dealYn: String, limit: String): Flow<NetworkResult<BestBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestBrandList(interval, dealYn, limit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this one wraps a List of ProductsByCategoryResponse rather than a
     * single response object.
     */
    suspend fun getBestProductsByCategory(): Flow<NetworkResult<List<ProductsByCategoryResponse>>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestProductsByCategory() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBestCategory(): Flow<NetworkResult<BestCategoryResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestCategory() })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This method is neither suspend nor moved with flowOn, so the request runs on whatever
     * dispatcher collects the flow.
     */
    fun getRecommendHome(prdNoList: List<String>, memNo: String): Flow<NetworkResult<RecommendHomeResponse>> {

        return flow {
            emit(networkRequest { remoteDataSource.getRecommendHome(prdNoList, memNo) })
        }
    }

    /**
     * Like getRecommendHome, it has no flowOn, so collecting on the main dispatcher runs the block
     * there.
     */
    fun getSimilarItem(prdNoList: List<String>): Flow<NetworkResult<RecommendHomeResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getSimilarItem(prdNoList) })
        }
    }

    /**
     * Both identifiers are required strings and are forwarded in the same order.
     */
    suspend fun getBestCategoryWithMDProduct(dispCtgrNo: String, tmpltCornerMapNo: String) : Flow<NetworkResult<BestCtgrWithRecmPrdResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestCategoryWithMDProduct(dispCtgrNo, tmpltCornerMapNo) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * It is suspend but has no flowOn, so the block runs in the collector's context rather than on
     * Dispatchers.IO.
     */
    suspend fun getRecommendMDProduct(dispCtgrNo: String): Flow<NetworkResult<RecommendMdPrdResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getRecommendMDProduct(dispCtgrNo) })
        }
    }

    /**
     * Brand paging (brandOffset, brandLimit) and the per-brand productLimit are separate strings,
     * and all of them are forwarded unchanged.
     */
    suspend fun getBestOnlyHalfBrand(interval: String, brandOffset  : String, brandLimit : String, productLimit: String): Flow<NetworkResult<BestOnlyHalfBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestOnlyHalfBrand(interval, brandOffset, brandLimit, productLimit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This takes the same paging arguments as getBestOnlyHalfBrand plus the isOnlyHalf flag, and
     * it returns the same BestOnlyHalfBrandResponse type.
     */
    suspend fun getPopularBrandProducts(interval: String, brandOffset  : String, brandLimit : String, productLimit: String, isOnlyHalf: Boolean): Flow<NetworkResult<BestOnlyHalfBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getPopularBrandProducts(interval, brandOffset, brandLimit, productLimit, isOnlyHalf) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * dispCtgr1 is nullable here, while getBestList requires it as a non-null value.
     */
    suspend fun getBestTrendFashionBrand(
        interval : String, dispCtgr1 : String?, brandOffset : String, brandLimit : String, productLimit : String): Flow<NetworkResult<BestTrendFashionBrandResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestTrendFashionBrand(interval, dispCtgr1, brandOffset, brandLimit, productLimit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * offset, limit and plpLimit are strings here, unlike the Int offset used by the best-product
     * list methods.
     */
    suspend fun getBrandList(interval : String, offset : String, limit : String, plpLimit : String): Flow<NetworkResult<BrandListResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBrandList(interval, offset, limit, plpLimit) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * All three category levels are required non-null strings. A caller with no value for a level
     * must still pass a string.
     */
    suspend fun getBestList(interval : String, dealYn : String, dispCtgr1 : String,
                            dispCtgr2 : String, dispCtgr3 : String,
                            offset : Int, limit : String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestList(interval, dealYn, dispCtgr1, dispCtgr2, dispCtgr3, offset, limit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The argument order is interval, offset, limit, dealYn, dispCtgr2, which differs from
     * getBestList. It is forwarded in exactly this order.
     */
    suspend fun getBestOutletDealProduct(interval: String, offset: Int, limit: String,
                            dealYn: String, dispCtgr2: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBestOutletDealProduct(interval, offset, limit, dealYn, dispCtgr2) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * brandCode is placed between dealYn and limit. The argument order must match
     * RemoteDataSource.
     */
    suspend fun getBrandProductList(interval : String, offset: Int, dealYn: String, brandCode: String, limit: String): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBrandProductList(interval, offset, dealYn, brandCode, limit) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * All nineteen arguments are forwarded positionally, and eighteen of them are Strings. Because
     * of that, the compiler cannot catch two swapped filters, so any edit must keep this order
     * identical to the RemoteDataSource signature.
     */
    suspend fun getSearchFilterProductList(limit: String, incSet: String,
                                           gndCd: String, sgnCd: String,
                                           interFreeYn: String, cpnYn: String,
                                           dlvFreeYn: String, fSet: String,
                                           brandCd: String, reKeyword: String,
                                           strPrc: String, endPrc: String,
                                           dscRt: String, dscRtl: String,
                                           sortSeq: String, dpCtgrNo1: String, dpCtgrNo2: String,
                                           dpCtgrNo3: String, selAcntCd: String): Flow<NetworkResult<SearchFilterProductResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getSearchFilterProductList(limit, incSet, gndCd, sgnCd, interFreeYn, cpnYn, dlvFreeYn, fSet, brandCd, reKeyword, strPrc, endPrc, dscRt, dscRtl, sortSeq, dpCtgrNo1, dpCtgrNo2, dpCtgrNo3, selAcntCd) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This shares the first eighteen filter strings with getSearchFilterProductList but ends with
     * prdGroupCd and the isOnlyList flag instead of selAcntCd, twenty arguments in all.
     */
    suspend fun getGnbSearchFilterProductList(limit: String, incSet: String,
                                           gndCd: String, sgnCd: String,
                                           interFreeYn: String, cpnYn: String,
                                           dlvFreeYn: String, fSet: String,
                                           brandCd: String, reKeyword: String,
                                           strPrc: String, endPrc: String,
                                           dscRt: String, dscRtl: String,
                                           sortSeq: String, dpCtgrNo1: String, dpCtgrNo2: String,
                                           dpCtgrNo3: String, prdGroupCd: String, isOnlyList: Boolean): Flow<NetworkResult<SearchFilterProductResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getGnbSearchFilterProductList(limit, incSet, gndCd, sgnCd, interFreeYn, cpnYn, dlvFreeYn, fSet,
                brandCd, reKeyword, strPrc, endPrc, dscRt, dscRtl, sortSeq, dpCtgrNo1, dpCtgrNo2, dpCtgrNo3,
                prdGroupCd, isOnlyList
            ) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The options map is forwarded untouched, so keys and values are whatever the caller built. An
     * empty map is sent as it is.
     */
    suspend fun getSearchTrendFilterProductList(options: Map<String, String>): Flow<NetworkResult<SearchFilterProductResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getSearchTrendFilterProductList(options) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This is a reduced form of the filter search: only limit, sortSeq, dpCtgrNo1, prdGroupCd and
     * isOnlyList are passed.
     */
    suspend fun getBrandSearchFilterProductList(limit: String, sortSeq: String,
                                           dpCtgrNo1: String, prdGroupCd: String, isOnlyList: Boolean): Flow<NetworkResult<SearchFilterProductResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getBrandSearchFilterProductList(limit, sortSeq, dpCtgrNo1, prdGroupCd, isOnlyList) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * keyword may be null and is forwarded as null. The repository does not trim or reject empty
     * input.
     */
    suspend fun getSearchAutoComplete(keyword: String?): Flow<NetworkResult<SearchAutoCompleteResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.getSearchAutoComplete(keyword) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A RequestData object is sent and the result is typed as BestResponse. setLocalDBClickEvent
     * uses the same request and result types.
     */
    suspend fun setLocalDBPageView(requestData: RequestData): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.setLocalDBPageView(requestData) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This is the same flow shape as setLocalDBPageView, with the same RequestData type, but it
     * calls the click-event endpoint.
     */
    suspend fun setLocalDBClickEvent(requestData: RequestData): Flow<NetworkResult<BestResponse>> {
        return flow {
            emit(networkRequest { remoteDataSource.setLocalDBClickEvent(requestData) })
        }.flowOn(Dispatchers.IO)
    }

    // 알람 설정
    suspend fun setPushV2(alarmInfo: AlarmInfo): Flow<NetworkResult<AlarmInfoResponse>> {
        // setPushV2 and setPushV3 take the same AlarmInfo and return AlarmInfoResponse, so the
        // caller alone decides which version is used.
        return flow {
            emit(networkRequest { remoteDataSource.setPushV2(alarmInfo) })
        }.flowOn(Dispatchers.IO)
    }

    // 알람 설정 V3
    suspend fun setPushV3(alarmInfo: AlarmInfo): Flow<NetworkResult<AlarmInfoResponse>> {
        // This differs from setPushV2 only in the remoteDataSource method it calls. The wrapping
        // and dispatcher are the same.
        return flow {
            emit(networkRequest { remoteDataSource.setPushV3(alarmInfo) })
        }.flowOn(Dispatchers.IO)
    }

    // 알람 설정 V3
    suspend fun getPushV3(memNo: String?): Flow<NetworkResult<AlarmInfoResponse>> {
        // memNo is nullable here and is forwarded as null when absent.
        return flow {
            emit(networkRequest { remoteDataSource.getPushV3(memNo) })
        }.flowOn(Dispatchers.IO)
    }
}
