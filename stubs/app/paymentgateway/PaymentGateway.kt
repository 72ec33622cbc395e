// Stand-in for the online payment service, which can't be had here. It takes no money: every
// payment answers unpaid unless a test's own call sets `paid`.
package paymentgateway

import android.os.Handler
import android.os.Looper

object PaymentGateway {
    @JvmStatic
    var paid = false

    /** Answers on the main thread, as the payment screen returns, whether the order was paid. */
    fun pay(orderId: String?, amount: String?, onResult: (paid: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(paid) }
    }
}
