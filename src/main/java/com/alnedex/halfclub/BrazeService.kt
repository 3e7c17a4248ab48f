/*
 * Forwards every incoming Firebase push message to the Braze SDK's handler, and ignores token
 * refreshes.
 */
package com.alnedex.halfclub

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BrazeService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    /**
     * The body is empty, so a refreshed token is neither stored nor sent anywhere from here.
     */
    override fun onNewToken(token: String) {
    }

}
