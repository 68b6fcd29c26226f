/*
 * Private lambda that cancels every RemoteWorkManager work request tagged "InitWorker".
 */
package com.telriro.premiumhelper

import androidx.work.multiprocess.RemoteWorkManager

private val cancelInitWorker: (RemoteWorkManager) -> Unit = {
    it.cancelAllWorkByTag("InitWorker")
}
