/*
 * Holds the shortform SDK settings deserialized by Gson, keeping each tunable value in a nullable
 * backing field with a non-null getter that substitutes a fixed default when the value is missing.
 * Callers should read the unprefixed properties, not the underscored ones. The four preview
 * margins all come from one nested object.
 */
package cloud.ixmerio.sdk.network.response

import com.google.gson.annotations.SerializedName

data class IxmeRioShortformSDKConfig(
    val detailUrl: String?,
    val eventTraceEndpoint: String?,
    @SerializedName("detailApiInitializeCount")
    val _detailApiInitializeCount: Int?,
    @SerializedName("detailApiPaginationCount")
    val _detailApiPaginationCount: Int?,
    @SerializedName("listApiInitializeCount")
    val _listApiInitializeCount: Int?,
    @SerializedName("listApiPaginationCount")
    val _listApiPaginationCount: Int?,
    @SerializedName("previewMargin")
    val _previewMargin: IxmeRioShortformPreviewSizeConfig?,
    @SerializedName("previewMaxSize")
    val _previewMaxSize: Int?,
    @SerializedName("previewPosition")
    val _previewPosition: IxmeRioShortformPreviewPositionConfig?,
    @SerializedName("enabledSwipeOut")
    val _enabledSwipeOut: Boolean?,
    @SerializedName("previewUseCloseButton")
    val _previewUseCloseButton: Boolean?,
    @SerializedName("previewDetailCollectionListAll")
    val _previewDetailCollectionListAll: Boolean?,
    @SerializedName("mutedWhenStart")
    val _mutedWhenStart: Boolean?,
    @SerializedName("mixWithOthers")
    val _mixWithOthers: Boolean?
) {
    /**
     * Each getter is computed on every read, so a null count always yields 3 here.
     */
    val detailApiInitializeCount: Int
        get() = _detailApiInitializeCount ?: 3

    val detailApiPaginationCount: Int
        get() = _detailApiPaginationCount ?: 10

    val listApiInitializeCount: Int
        get() = _listApiInitializeCount ?: 10

    val listApiPaginationCount: Int
        get() = _listApiPaginationCount ?: 10

    /**
     * When the margin object is absent, all four sides resolve to 16.
     */
    val previewMarginBottom: Int
        get() = _previewMargin?.bottom ?: 16

    val previewMarginLeft: Int
        get() = _previewMargin?.left ?: 16

    val previewMarginRight: Int
        get() = _previewMargin?.right ?: 16

    val previewMarginTop: Int
        get() = _previewMargin?.top ?: 16

    val previewMaxSize: Int
        get() = _previewMaxSize ?: 180

    /**
     * With no position given, the preview is placed at BOTTOM_RIGHT.
     */
    val previewPosition: IxmeRioShortformPreviewPositionConfig
        get() = _previewPosition ?: IxmeRioShortformPreviewPositionConfig.BOTTOM_RIGHT

    val enabledSwipeOut: Boolean
        get() = _enabledSwipeOut ?: true

    val previewUseCloseButton: Boolean
        get() = _previewUseCloseButton ?: true

    /**
     * Defaults to false, while swipe-out, the close button and mixing with other audio default to
     * true.
     */
    val previewDetailCollectionListAll: Boolean
        get() = _previewDetailCollectionListAll ?: false

    val mutedWhenStart: Boolean
        get() = _mutedWhenStart ?: false

    val mixWithOthers: Boolean
        get() = _mixWithOthers ?: true
}
