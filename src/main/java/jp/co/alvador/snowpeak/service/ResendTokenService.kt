package jp.co.alvador.snowpeak.service

import L1.i_2
import Mb.d_2
import Rb.a_2
import service.BaseResendTokenService
import app.api.SnowPeakApi2
import repository.DeviceTokenRepository

import android.content.Context
import android.content.Intent

import java.io.IOException
import java.util.Date

import javax.inject.Inject

import jp.co.alvador.snowpeak.model.data.DeviceToken

class ResendTokenService : BaseResendTokenService() {

  @Inject
  lateinit var apiClient: SnowPeakApi2

  @Inject
  lateinit var deviceTokenRepository: DeviceTokenRepository

  override fun g(intent: Intent) {
    a_2.a("onHandleWork: $intent")

    // resend device token!
    val token: DeviceToken? = deviceTokenRepository.getToken()
    // With no stored token, nothing is sent.
    if (token != null) {
      val call: d_2<jp.co.alvador.snowpeak.model.api.DeviceToken> = apiClient.registerDeviceToken(
        token = token.toString()
      )
      try {
        val response = call.execute()
        val body = response.a()
        a_2.a("Response: ${body?.token}")
        // Logs "null" when the response has no body.
        a_2.a(response.a().toString())
        a_2.a(response.f())
        // Only a 2xx status updates lastSyncedAt; other statuses and IO failures leave it as is.
        if (response.b() in 200..299) {
          deviceTokenRepository.saveMetadata(
            deviceTokenRepository.getMetadata().copy(lastSyncedAt = Date())
          )
        }
      } catch (e: IOException) {
        a_2.c(e)
      }
    }
  }

  companion object {
    /**
     * Enqueues work that resends the stored device token.
     */
    fun enqueue(context: Context) {
      i_2.d(
        context,
        ResendTokenService::class.java,
        1000,
        Intent()
      )
    }
  }
}
