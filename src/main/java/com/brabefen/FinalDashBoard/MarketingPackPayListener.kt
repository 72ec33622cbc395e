/*
 * Starts an online payment for the pack. On tap it closes the pack dialog, shows a spinner, and
 * asks the urls service for an order id using the first customer's cust_id, a fixed prod_code, the
 * first product's mrp and qty. Both Retrofit callbacks dismiss the spinner first. Only a body with
 * success "true" and message "Succes" opens PayUmoneyActivity with the returned order details, and
 * then the dashboard is finished.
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

class MarketingPackPayListener(private val parent: MarketingPackClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        parent.dashboard.dialog!!.dismiss()
        // prod_code is kept on the dashboard, so it still holds this value after the tap.
        parent.dashboard.prod_code = "145"
        parent.dashboard.pDialog_Getting_data = ProgressDialog(parent.dashboard)
        parent.dashboard.pDialog_Getting_data!!.setMessage("Getting Data...")
        parent.dashboard.pDialog_Getting_data!!.isIndeterminate = true
        parent.dashboard.pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        parent.dashboard.pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Back can cancel the spinner, but the request keeps running and its callback still acts.
        parent.dashboard.pDialog_Getting_data!!.setCancelable(true)
        parent.dashboard.pDialog_Getting_data!!.show()
        // A null field throws at !!, and an empty list throws at [0], before the request is
        // enqueued.
        parent.dashboard.urls!!.orderId(
            parent.dashboard.customerDetails!![0].cust_id,
            parent.dashboard.prod_code,
            parent.dashboard.buyProductDetails!![0].mrp,
            parent.dashboard.qty!!

        ).enqueue(object :
            Callback<OrderId> {
            override fun onFailure(call: Call<OrderId>, t: Throwable) {
                parent.dashboard.pDialog_Getting_data!!.dismiss()
                Toast.makeText(
                    parent.dashboard.applicationContext, "Something went wrong!",
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(call: Call<OrderId>, response: Response<OrderId>) {
                parent.dashboard.pDialog_Getting_data!!.dismiss()
                // A null body or null success shows nothing, while any value other than "true",
                // such as "false", shows the error toast.
                when (response.body()?.success) {
                    null -> {
                        // No body or no status: nothing is shown
                    }
                    "true" -> {
                        val sucmsg = response.body()!!.message
                        val orderid = response.body()!!.dataList
                        // If success is "true" but the message is anything other than "Succes",
                        // only the spinner closes.
                        when (sucmsg) {
                            "Succes" -> {
                                val intent = Intent(
                                    parent.dashboard,
                                    PayUmoneyActivity::class.java
                                )
                                // Only the first dataList entry is read, and an empty list throws
                                // here.
                                intent.putExtra(
                                    "order_id",
                                    orderid[0].order_id
                                )
                                intent.putExtra(
                                    "product_code",
                                    orderid[0].productcode
                                )
                                intent.putExtra(
                                    "price",
                                    orderid[0].price
                                )
                                parent.dashboard.startActivity(intent)
                                // finish() removes the dashboard, so Back from the payment screen
                                // does not return to it.
                                parent.dashboard.finish()
                            }

                        }

                    }
                    else -> Toast.makeText(
                        parent.dashboard.applicationContext, "Something went wrong!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }
}
