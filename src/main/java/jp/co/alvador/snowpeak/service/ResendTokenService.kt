/*
 * Background work that resends the locally stored device token to the server. enqueue schedules
 * the job; onHandleWork reads the token, does nothing if none is stored, and otherwise makes a
 * blocking registration call and logs the response.
 */
package jp.co.alvador.snowpeak.service

import service.BaseResendTokenService
import app.api.SnowPeakApi2
import app.repository.DeviceTokenRepository

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import retrofit2.Call

import java.io.IOException
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

import jp.co.alvador.snowpeak.model.data.DeviceToken

class ResendTokenService : BaseResendTokenService() {

  @Inject
  lateinit var apiClient: SnowPeakApi2

  @Inject
  lateinit var deviceTokenRepository: DeviceTokenRepository

  override fun onHandleWork(intent: Intent) {
    Timber.d("onHandleWork: $intent")

    // resend device token!
    val token: DeviceToken? = deviceTokenRepository.getToken()
    if (token != null) {
      // Sends token.toString(), while MessagingService registers the raw token string.
      val call: Call<jp.co.alvador.snowpeak.model.api.DeviceToken> = apiClient.registerDeviceToken(
        tokenString = token.toString()
      )
      try {
        val response = call.execute()
        val body = response.body()
        Timber.d("Response: ${body?.token}")
        Timber.d(response.body().toString())
        Timber.d(response.message())
        // Only a 2xx status updates sentAt; other statuses and IO failures leave it as is.
        if (response.code() in 200..299) {
          deviceTokenRepository.saveMetadata(
            deviceTokenRepository.getMetadata().copy(sentAt = Date())
          )
        }
      } catch (e: IOException) {
        Timber.e(e)
      }
    }
  }

  companion object {
    /**
     * Enqueues work that resends the stored device token.
     */
    fun enqueue(context: Context) {
      // JobIntentService expects the same job id on every enqueue for this class; the empty Intent
      // works because onHandleWork only logs it.
      JobIntentService.enqueueWork(
        context,
        ResendTokenService::class.java,
        1000,
        Intent()
      )
    }
  }
}
