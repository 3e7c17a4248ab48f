/*
 * Tests that MainViewModel's requests flow through Repository, RemoteDataSource, Retrofit and
 * Moshi against the local shop server and reach the LiveData screens observe. viewModel builds the
 * whole stack against a freshly started server. await turns each asynchronous post into a plain
 * return value by observing and idling the main looper. One test writes a night push setting and
 * then reads the settings back. The other stops the server before a request so the failure path
 * posts an Error.
 */
package com.alnedex.halfclub.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.alnedex.halfclub.api.HalfApi
import com.alnedex.halfclub.api.HalfCacheApi
import com.alnedex.halfclub.api.HalfHourCacheApi
import com.alnedex.halfclub.api.LocalDBApi
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.repository.Repository
import com.alnedex.halfclub.data.source.RemoteDataSource
import com.alnedex.halfclub.server.ShopServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * MainViewModel's requests through Repository, RemoteDataSource, Retrofit and Moshi against the
 * shop server replacement, read from the LiveData the screens observe.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /** The four services as the Dagger component builds them (Moshi converter, one client). */
    private fun viewModel(): MainViewModel {
        // A single OkHttpClient serves all four service interfaces, all built from one Retrofit
        // instance on the server's base URL.
        val retrofit = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(ShopServer.start()).client(OkHttpClient()).build()
        val remote = RemoteDataSource(retrofit.create(HalfCacheApi::class.java), retrofit.create(HalfApi::class.java),
            retrofit.create(LocalDBApi::class.java), retrofit.create(HalfHourCacheApi::class.java))
        return MainViewModel(Repository(remote), RuntimeEnvironment.getApplication())
    }

    /** Observes [live] as a screen does and runs the main looper until the request has posted to it. */
    private fun <T> await(live: LiveData<T>): T {
        // Without an observer the LiveData stays inactive; the empty observer makes it behave as
        // it does under a screen.
        live.observeForever { }
        // This polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each time so posted values land.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @After
    fun tearDown() = ShopServer.stop()

    @Test
    fun aPushSwitchIsSentAndReadBack() {
        val vm = viewModel()
        // The "night" argument selects the night request, whose outcome goes to nightPushResult;
        // the 7th field carries the Y that is read back below.
        vm.sendAlarmInfo(AlarmInfo("device", "token", 1, "", "7", "", "Y", "", "1.0"), "night")
        assertTrue(await(vm.nightPushResult) is NetworkResult.Success)

        vm.fetchGetPushV3Response("7")
        val settings = await(vm.getPushResponseV3)
        assertTrue(settings is NetworkResult.Success)
        assertEquals("Y", settings.data!!.data!!.mktNightYn)
    }

    @Test
    fun anUnreachableServerPostsAnError() {
        val vm = viewModel()
        // Stopping the server right after building the stack makes the request fail to connect,
        // which exercises the error path.
        ShopServer.stop()
        vm.requestMainData()
        val main = await(vm.mainLiveData)
        assertTrue(main is NetworkResult.Error)
        // The error message starts with "Api call failed", the prefix the failure path uses.
        assertTrue(main.message!!.startsWith("Api call failed"))
    }
}
