/*
 * Starts a paid order when clicked. It closes the pack dialog, shows a spinner and asks the server
 * for an order id through Retrofit. On a successful reply it opens PayUmoneyActivity with the
 * returned order and finishes the dashboard. The request uses the dashboard's price and qty, its
 * first customer record, and a fixed product code that is first written to dashboard.prod_code.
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

class PayOrderListener(private val parent: PackDialogActionListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A dialog must already exist on the dashboard before this click; the spinner below
        // replaces it on screen.
        parent.dashboard.dialog!!.dismiss()
        parent.dashboard.prod_code = "146"
        parent.dashboard.pDialog_Getting_data = ProgressDialog(parent.dashboard)

        parent.dashboard.pDialog_Getting_data!!.setMessage("Getting Data...")
        parent.dashboard.pDialog_Getting_data!!.isIndeterminate = true
        parent.dashboard.pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        parent.dashboard.pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        parent.dashboard.pDialog_Getting_data!!.setCancelable(true)
        parent.dashboard.pDialog_Getting_data!!.show()

        // The call runs asynchronously, and both callbacks dismiss the spinner before doing
        // anything else.
        parent.dashboard.urls!!.orderId(
            parent.dashboard.customerDetails!![0].cust_id,
            parent.dashboard.prod_code, parent.dashboard.price, parent.dashboard.qty!!
        ).enqueue(object : Callback<OrderId> {
            override fun onResponse(call: Call<OrderId>, response: Response<OrderId>) {
                parent.dashboard.pDialog_Getting_data!!.dismiss()
                val success: String? = response.body()?.success
                // A missing body or success field ends silently. When success is "true", the flow
                // continues only if message equals "Succes" and otherwise does nothing. Any other
                // success value shows the error toast.
                if (success != null) {
                    if (success == "true") {
                        val message: String? = response.body()!!.message
                        val dataList: List<OrderId.Data> = response.body()!!.dataList
                        if (message == "Succes") {
                            val intent = Intent(parent.dashboard, PayUmoneyActivity::class.java)
                            // Only the first data entry is used, so the list must hold at least
                            // one order.
                            intent.putExtra("order_id", dataList[0].order_id)
                            intent.putExtra("product_code", dataList[0].productcode)
                            intent.putExtra("price", dataList[0].price)
                            parent.dashboard.startActivity(intent)
                            // Finishing the dashboard removes it from the back stack once the
                            // payment screen starts.
                            parent.dashboard.finish()
                        }
                    } else {
                        Toast.makeText(
                            parent.dashboard.applicationContext,
                            "Something went wrong!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<OrderId>, t: Throwable) {
                parent.dashboard.pDialog_Getting_data!!.dismiss()
                Toast.makeText(
                    parent.dashboard.applicationContext,
                    "Something went wrong!",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
