/*
 * Starts the app by handing the Application to PhUtilsKt.initialize during onCreate.
 */
package net.dordelia.simcardinfo

import android.app.Application
import net.dordelia.simcardinfo.utils.PhUtilsKt

class SimCardInfoApp : Application() {
    override fun onCreate() {
        super.onCreate()
        PhUtilsKt.initialize(this)
    }
}
