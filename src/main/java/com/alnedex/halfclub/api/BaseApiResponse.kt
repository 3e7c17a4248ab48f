/*
 * Runs a suspending Retrofit call and turns its outcome into a NetworkResult. A success status
 * gives Success with the body, which may be null, and anything else gives Error.
 */
package com.alnedex.halfclub.api

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseApiResponse {
    suspend fun <T> networkRequest(
        apiCall : suspend () -> Response<T>
    ) : NetworkResult<T>{
        return try {
            val response = apiCall()

            if(response.isSuccessful){
                val body = response.body()
                NetworkResult.Success(body)
            }else{
                // For example, a 404 with the message "Not Found" becomes "Api call failed 404 Not
                // Found".
                error("${response.code()} ${response.message()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }
    }

    private fun <T> error(errorMessage : String) : NetworkResult<T>
            = NetworkResult.Error("Api call failed $errorMessage")
}
