/*
 * Declares the suspending calls that fetch short-form collections, fetch related collections
 * (which also take product fields), and send an event trace.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

interface IxmeRioShortformService {
    /**
     * Defaults declared here apply to every implementation, because Kotlin does not let overriding
     * functions restate them. count is 10 unless it is given.
     */
    suspend fun collection(
        accessKey : String?,
        shortsId : String? = null,
        shortsSrn : String? = null,
        reference : String? = null,
        count : Int = 10,
        tags : List<String>? = null,
        tagSearchOperator : IxmeRioShortformTagSearchOperator? = null,
        brands : List<String>? = null,
        finite : Boolean? = null,
        shuffle: Boolean? = null,
    ): IxmeRioShortformCollectionResponse

    suspend fun related(
        accessKey : String?,
        shortsId : String? = null,
        shortsSrn : String? = null,
        reference : String? = null,
        productId : Long? = null,
        customerProductId : String? = null,
        name : String? = null,
        sku : String? = null,
        url : String? = null,
        count : Int = 10,
        tags : List<String>? = null,
        tagSearchOperator : IxmeRioShortformTagSearchOperator? = null,
        brands : List<String>? = null,
        detailInfo : Boolean? = null,
        finite : Boolean? = null,
        shuffle: Boolean? = null
    ): IxmeRioShortformCollectionResponse

    /**
     * createdAt's default is evaluated on each call, so an omitted value is the time of that call.
     * env and osType default to "SDK" and "a".
     */
    suspend fun eventTrace(
        accessKey: String?,
        srn: String?,
        eventName: String?,
        eventType: String?,
        eventCategory: String?,
        createdAt: Long = System.currentTimeMillis(),
        env: String? = "SDK",
        osType : String? = "a",
        referrer : String? = null,
        values: List<String>? = null
    )
}
