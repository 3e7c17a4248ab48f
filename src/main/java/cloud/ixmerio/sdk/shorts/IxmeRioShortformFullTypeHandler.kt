package cloud.ixmerio.sdk.shorts

import android.app.Activity

/**
 * Every callback has an empty default body, so subclasses override only what they need; the two
 * onShare overloads are separate hooks.
 */
open class IxmeRioShortformFullTypeHandler : IxmeRioShortformBaseTypeHandler() {

    /**
     * 쇼츠 페이지가 생성될 때 호출됩니다.
     */
    open fun onCreate() {}

    /**
     * 쇼츠 페이지가 소멸될 때 호출됩니다.
     */
    open fun onDestroy() {}

    /**
     * SDK 이벤트를 수신할 때 호출됩니다.
     * [command] 이벤트 종류.
     * [payload] 이벤트에 담긴 데이터.
     */
    open fun onEvent(command: String, payload: String?) {}

    /**
     * 공유 이벤트를 처리합니다.
     * [activity] 호출된 Activity입니다.
     * [data] 공유하려는 데이터입니다.
     */
    open fun onShare(activity: Activity, data: IxmeRioShortformShareData) {}
    /**
     * URL 공유 이벤트를 처리합니다.
     * [activity] 호출된 Activity입니다.
     * [url] 공유하려는 URL입니다.
     */
    open fun onShare(activity: Activity, url: String) {}
}
