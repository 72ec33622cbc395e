/*
 * Runs one payment and its follow-up as a chain of callbacks. The gateway's result chooses between
 * buyKey and backToDashboard, and buyKey's server reply chooses between the activation screen and
 * backToDashboard again. Each branch that ends the chain finishes this activity.
 */
package com.brabefen.PaymentOptions

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.MODEL.BuyKey
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.ROOM.Userdatabase

import paymentgateway.PaymentGateway

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pays the order in the extras order_id, product_code and price. A paid order is reported with
 * buyKey, and a licence key in the reply opens ActivationPageActivity. Any other outcome tells the
 * user and returns to the dashboard.
 */
class PayUmoneyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras give nulls, which are passed on unchanged to the gateway and to buyKey.
        val orderId = intent.getStringExtra("order_id")
        val productCode = intent.getStringExtra("product_code")
        val price = intent.getStringExtra("price")
        // paid is the gateway's own verdict, and only true leads to reporting the order to the
        // server.
        PaymentGateway.pay(orderId, price) { paid ->
            if (paid) {
                buyKey(orderId, productCode, price)
            } else {
                backToDashboard("Payment not completed!")
            }
        }
    }

    private fun buyKey(orderId: String?, productCode: String?, price: String?) {
        // Takes cust_id from the first stored user, so at least one row must exist, because an
        // empty list has no index 0.
        val customer = Userdatabase.getInstance(this).userdatadao().getAllUserData()[0]
        // The literal "Success" is sent as the payment status, alongside the order's id, product
        // code and price.
        ApiClient.client!!.create(Api::class.java).buyKey(customer.cust_id, orderId, "Success", productCode, price)
            .enqueue(object : Callback<BuyKey> {
                override fun onResponse(call: Call<BuyKey>, response: Response<BuyKey>) {
                    val reply = response.body()
                    // A key counts only when success is "true" and the first data entry has a
                    // non-null key_no. A null or empty data list falls to the else branch.
                    if (reply?.success == "true" && reply.data?.firstOrNull()?.key_no != null) {
                        startActivity(Intent(this@PayUmoneyActivity, ActivationPageActivity::class.java))
                        finish()
                    } else {
                        // Shows the server's message when the reply has one, and a generic text
                        // otherwise.
                        backToDashboard(reply?.message ?: "Something went wrong!")
                    }
                }

                override fun onFailure(call: Call<BuyKey>, t: Throwable) {
                    backToDashboard("Something went wrong!")
                }
            })
    }

    private fun backToDashboard(message: String) {
        // The toast uses the application context, so it stays visible after this activity finishes
        // on the next lines.
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
        startActivity(Intent(this, DashBoardFinal::class.java))
        finish()
    }
}
