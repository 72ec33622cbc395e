/*
 * Drives the dashboard's four pack buttons under Robolectric. Each button opens a dialog, and the
 * tests check its price, contacts, dial actions and WhatsApp chat links, and that pay online
 * places an order and hands it to the payment activity. The packs and chats tables feed every
 * test, so a pack's price or order code changes in one place. Chat icons act only after install()
 * has registered a matching app with the shadow package manager. PaymentGateway.paid is static
 * state: payment() sets it and unpaid() clears it after every test.
 */
package com.brabefen

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.PaymentOptions.ActivationPageActivity
import com.brabefen.PaymentOptions.PayUmoneyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

@RunWith(RobolectricTestRunner::class)
class PackPurchaseTest : AppTest() {
    /** Each pack button, what its WhatsApp message asks to buy, its dialog's price and its order (code, price). */
    private class Pack(val button: Int, val words: String, val shown: String, val code: String, val price: String)

    // Customer 9800000001 owns the marketing and training packs, so their dialogs show the renewal
    // price; the training order is its renewal (133), while the marketing pay action orders 145.
    private val packs = listOf(
        Pack(R.id.btn_pack_one, "Marketing Pack!", "1999", "145", "2999"),
        Pack(R.id.btn_pack_messaging, "Messaging Pack!", "999", "146", "999"),
        Pack(R.id.btn_pack_three, "Training Pack!", "999", "133", "999"),
        Pack(R.id.btn_pack_four, "your online products!", "4999", "106", "4999"))

    /** Chat icon, app and number it chats with. */
    private val chats = listOf(
        Triple(R.id.fran_whatsapp, "com.whatsapp", "9100000001"), Triple(R.id.fran_whatsappB, "com.whatsapp.w4b", "9100000001"),
        Triple(R.id.rep_whatsapp, "com.whatsapp", "9200000001"), Triple(R.id.rep_whatsappB, "com.whatsapp.w4b", "9200000001"),
        Triple(R.id.zaidi_whatsapp, "com.whatsapp", "0000000000"), Triple(R.id.zaidi_whatsappB, "com.whatsapp.w4b", "0000000000"))

    /**
     * Runs after each test. paid lives on the gateway object rather than on one activity, so a
     * true value left by one test would make a later payment look completed.
     */
    @After
    fun unpaid() {
        PaymentGateway.paid = false
    }

    /**
     * setup() drives create, start and resume, so the dashboard's views and click listeners exist
     * before any button is clicked.
     */
    private fun dashboard(intent: Intent) = Robolectric.buildActivity(DashBoardFinal::class.java, intent).setup().get()

    /**
     * Returns the newest dialog as the pack's own. It must be showing, or the later findViewById
     * calls would read a dialog that never opened.
     */
    private fun openPack(dashboard: DashBoardFinal, button: Int): Dialog {
        click(dashboard.findViewById(button))
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** Installs an app that shares text and opens https links, as WhatsApp does. */
    private fun install(pkg: String) {
        // The package gets an application entry and an icon, then one activity named after the
        // package that carries both filters. That activity lets plain text SEND intents and https
        // VIEW intents resolve to this app.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        pm.setApplicationIcon(pkg, ColorDrawable())
        val chat = ComponentName(pkg, "$pkg.Chat")
        pm.addActivityIfNotPresent(chat)
        pm.addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        pm.addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
    }

    /** Orders a pack from a fresh dashboard; price, if given, replaces what the price function left. */
    private fun pay(intent: Intent, button: Int, price: String? = null): DashBoardFinal {
        val dashboard = dashboard(intent)
        val dialog = openPack(dashboard, button)
        // A price set here, after the dialog opens and before payOnline, is what the order sends.
        // With null the dashboard keeps the price that opening the pack left.
        price?.let { dashboard.price = it }
        click(dialog.findViewById(R.id.payOnline))
        // The dialog must close on the tap whether the order is later accepted or refused.
        assertFalse(dialog.isShowing)
        return dashboard
    }

    @Test
    fun packDialogsShowPriceContactsAndInstalledWhatsapp() {
        // Only the plain package is installed, so for every pack the com.whatsapp icons must be
        // visible and the w4b icons hidden.
        install("com.whatsapp")
        val dashboard = dashboard(signIn())
        for (pack in packs) {
            val dialog = openPack(dashboard, pack.button)
            val text = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
            assertEquals("PAY ONLINE: ${pack.shown}/-", text(R.id.payOnline))
            assertEquals(listOf("Franchise One", "9100000001", "Rep Asha", "9200000001"),
                listOf(text(R.id.f_name), text(R.id.fr_phone), text(R.id.rep_name), text(R.id.rep_phone)))
            for ((icon, app) in chats) {
                // The message joins the pack words and the icon id, so a failure names the one
                // icon whose visibility is wrong.
                assertEquals(pack.words + " " + icon, app == "com.whatsapp", dialog.findViewById<View>(icon).visibility == View.VISIBLE)
            }
            // Dismissing before the next pack keeps at most one dialog showing.
            dialog.dismiss()
        }
    }

    @Test
    fun contactsOpenDiallerAndChats() {
        val dashboard = dashboard(signIn())
        // Without the apps, the chat icons do nothing.
        for (pack in packs) {
            val dialog = openPack(dashboard, pack.button)
            chats.forEach { click(dialog.findViewById(it.first)) }
            // nextStartedActivity pops the queue, so null means none of the six clicks started
            // anything.
            assertNull(pack.words, shadowOf(dashboard).nextStartedActivity)
            dialog.dismiss()
        }
        // With both packages present every icon, the w4b ones included, should launch a chat.
        install("com.whatsapp")
        install("com.whatsapp.w4b")
        for (pack in packs) {
            val dialog = openPack(dashboard, pack.button)
            for ((phone, number) in listOf(R.id.fr_phone to "9100000001", R.id.rep_phone to "9200000001", R.id.off_phone to "0000000000")) {
                click(dialog.findViewById(phone))
                // Each click must queue a DIAL intent. Popping it here pairs every phone field
                // with its own intent.
                val dial = shadowOf(dashboard).nextStartedActivity
                assertEquals(pack.words, Intent.ACTION_DIAL, dial?.action)
                assertEquals("tel:$number", dial.dataString)
            }
            for ((icon, app, number) in chats) {
                click(dialog.findViewById(icon))
                val chat = shadowOf(dashboard).nextStartedActivity
                assertEquals(pack.words + " " + icon, app, chat?.`package`)
                // The link carries +91 before the number, e.g. phone=+919100000001, followed by
                // the message as the text query.
                assertTrue(chat.dataString, chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+91$number&text="))
                val text = chat.data!!.getQueryParameter("text")!!
                // getQueryParameter decodes the text, so the pack words and the customer name at
                // its end are compared as plain text.
                assertTrue(text, text.contains("I want to purchase ${pack.words}") && text.endsWith("Meera Iyer"))
            }
            dialog.dismiss()
        }
    }

    @Test
    fun payOnlineOrdersThePackAndOpensPayment() {
        val intent = signIn()
        for (pack in packs) {
            val dashboard = pay(intent, pack.button)
            // The payment activity starts only once the order has gone through, so it is awaited
            // rather than read straight away.
            val payment = awaitStarted(dashboard)
            assertEquals(PayUmoneyActivity::class.java.name, payment.component!!.className)
            // For example, training sends product_code 133 and price 999. Marketing sends 145 and
            // 2999, although its dialog showed 1999.
            assertEquals(listOf(pack.code, pack.price), listOf(payment.getStringExtra("product_code"), payment.getStringExtra("price")))
            assertTrue(payment.getStringExtra("order_id")!!.startsWith("ORD"))
            // A successful order hands off to payment and closes the dashboard.
            assertTrue(dashboard.isFinishing)
        }
    }

    @Test
    fun refusedOrderShowsSomethingWentWrong() {
        val intent = signIn()
        // The stand-in refuses a price that is not the product's MRP.
        for (button in listOf(R.id.btn_pack_messaging, R.id.btn_pack_four)) {
            // Clearing toasts for each button makes awaitToast match this order's refusal and not
            // the previous one's.
            ShadowToast.reset()
            val dashboard = pay(intent, button, price = "1")
            awaitToast("Something went wrong!")
            // On refusal nothing starts and the dashboard stays open for another try.
            assertNull(shadowOf(dashboard).nextStartedActivity)
            assertFalse(dashboard.isFinishing)
        }
    }

    /**
     * Orders the training pack, then sets paid before the payment activity is built, so its launch
     * sees the chosen outcome.
     */
    private fun payment(paid: Boolean): PayUmoneyActivity {
        val payment = awaitStarted(pay(signIn(), R.id.btn_pack_three))
        PaymentGateway.paid = paid
        return Robolectric.buildActivity(PayUmoneyActivity::class.java, payment).setup().get()
    }

    private fun assertReturnedToDashboard(payment: PayUmoneyActivity) {
        // Both outcomes send the user back to the dashboard and close the payment screen.
        assertEquals(DashBoardFinal::class.java.name, shadowOf(payment).nextStartedActivity.component!!.className)
        assertTrue(payment.isFinishing)
    }

    @Test
    fun unpaidPaymentTellsUserAndReturns() {
        val payment = payment(paid = false)
        awaitToast("Payment not completed!")
        assertReturnedToDashboard(payment)
    }

    @Test
    fun paidPaymentIsReportedAndRefusedKeyReturns() {
        val payment = payment(paid = true)
        // This refusal comes only from a buyKey report; no key is handed out.
        await { ShadowToast.getTextOfLatestToast()?.startsWith("Licence keys come from the licence server") == true }
        assertReturnedToDashboard(payment)
    }

    @Test
    fun activationOkReturnsToDashboardWithRefresh() {
        // The activation page shows its dialog during setup, so the newest dialog holds the OK
        // button.
        val activation = Robolectric.buildActivity(ActivationPageActivity::class.java).setup().get()
        click(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonOk))
        val dashboard = shadowOf(activation).nextStartedActivity
        assertEquals(DashBoardFinal::class.java.name, dashboard.component!!.className)
        assertEquals("refresh", dashboard.getStringExtra("refresh"))
    }
}
