/*
 * Turns a pack dialog's pay tap into an order request, and an accepted reply into a move to the
 * payment screen. All the state it reads and writes lives on the dashboard, which it reaches
 * through the parent listener.
 */
package com.brabefen.FinalDashBoard

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.brabefen.MODEL.OrderId
import com.brabefen.PaymentOptions.PayUmoneyActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pay action of a pack dialog: orders the product code and price that the pack's price function
 * left on the dashboard, and on "Succes" moves to PayUmoneyActivity.
 */
class PayOnlineTextListener(private val parent: PackDialogActionListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dashboard = parent.dashboard
        // The pack dialog is closed before the request, so a failure leaves the user on the
        // dashboard with a toast.
        dashboard.dialog!!.dismiss()
        // A new progress dialog replaces any earlier one in the field. Both callbacks dismiss
        // whatever the field holds when the reply arrives.
        dashboard.pDialog_Getting_data = ProgressDialog(dashboard)
        dashboard.pDialog_Getting_data!!.setMessage("Getting Data...")
        dashboard.pDialog_Getting_data!!.show()
        // prod_code, price and qty are read at tap time, so they must already be set on the
        // dashboard before the pay button is used.
        dashboard.urls!!.orderId(dashboard.customerDetails!![0].cust_id, dashboard.prod_code, dashboard.price, dashboard.qty)
            .enqueue(object : Callback<OrderId> {
                override fun onResponse(call: Call<OrderId>, response: Response<OrderId>) {
                    dashboard.pDialog_Getting_data!!.dismiss()
                    val order = response.body()
                    // Both checks must hold: success is the string "true" and message is exactly
                    // "Succes". A null body fails the first check through the safe call.
                    if (order?.success == "true" && order.message == "Succes") {
                        val intent = Intent(dashboard, PayUmoneyActivity::class.java)
                        // Only the first dataList entry is used. Its order id, product code and
                        // price become the three extras that PayUmoneyActivity reads.
                        intent.putExtra("order_id", order.dataList[0].order_id)
                        intent.putExtra("product_code", order.dataList[0].productcode)
                        intent.putExtra("price", order.dataList[0].price)
                        dashboard.startActivity(intent)
                        dashboard.finish()
                    } else {
                        // A refused or empty reply goes through onFailure, so it gets the same
                        // dismissal and toast as a network error. The exception's message is never
                        // shown.
                        onFailure(call, IllegalStateException(order?.message))
                    }
                }

                override fun onFailure(call: Call<OrderId>, t: Throwable) {
                    dashboard.pDialog_Getting_data!!.dismiss()
                    Toast.makeText(dashboard.applicationContext, "Something went wrong!", Toast.LENGTH_LONG).show()
                }
            })
    }
}
