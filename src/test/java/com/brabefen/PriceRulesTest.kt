/*
 * Checks how the dashboard turns stored product rows into each pack's ribbon and button text, and
 * also the book tile's state, the order code and price, and the website address. open() replaces
 * every ProductDetailEntity row and then builds a new dashboard, so each assertion reads a
 * dashboard that saw only the rows just given. One signed-in intent serves all open() calls in a
 * test, and dash always points at the latest dashboard.
 */
package com.brabefen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.ROOM.ProductDetailEntity
import com.brabefen.ROOM.Userdatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Price rows: the stand-in's (145: 2999, 155: 1999, 146: 999, 156: 699, 123: 1499, 106: 4999, 119: 2999, 120: 3499). */
@RunWith(RobolectricTestRunner::class)
class PriceRulesTest : AppTest() {
    private lateinit var intent: Intent
    private lateinit var dash: DashBoardFinal

    /** Stores rows such as "102 License" (ending 2030-12-31; a Demo 2024-01-15) and opens the dashboard. */
    private fun open(vararg rows: String) {
        // Signing in once keeps the same user across the several open() calls of one test.
        if (!::intent.isInitialized) intent = signIn()
        val db = Userdatabase.getInstance(app)
        // Raw SQL clears the whole table, so rows stored by an earlier open() cannot change the
        // prices.
        db.openHelper.writableDatabase.execSQL("DELETE FROM ProductDetailEntity")
        for (row in rows) {
            // Each argument is "code status". Only "License" gets the 2030 end date; any other
            // status gets the past date.
            val (code, status) = row.split(" ")
            val end = if (status == "License") "2030-12-31" else "2024-01-15"
            db.productdatadao().insert(ProductDetailEntity(0, code, status, "2024-01-01", end, "", "site$code.example"))
        }
        // Toasts are cleared before the dashboard is built, so counts and checks see only what
        // this dashboard shows.
        ShadowToast.reset()
        dash = Robolectric.buildActivity(DashBoardFinal::class.java, intent).setup().get()
        // One second of main-looper time lets posted work run, so ribbons and buttons hold their
        // final text before shows() reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Returns "ribbon | button", e.g. "₹ 999 | Messaging Pack".
     */
    private fun shows(ribbon: Int, button: Int) =
        dash.findViewById<TextView>(ribbon).text.toString() + " | " + dash.findViewById<TextView>(button).text

    private fun bookEnabled() = dash.findViewById<View>(R.id.ic_book).isEnabled

    @Test
    fun marketingPack() {
        // Three licensed codes give Purchased!. With only 102 licensed, the ribbon drops to the
        // 1999 renewal while the button asks to renew by 102's end date. With no licence the
        // button returns to the pack name.
        open("102 License", "125 License", "129 License")
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonView2, R.id.btn_pack_one))
        open("102 License", "125 Demo")
        assertEquals("₹ 1999 | Renew before 2030-12-31", shows(R.id.ribbonView2, R.id.btn_pack_one))
        open("102 Demo", "125 Demo")
        assertEquals("₹ 2999 | Marketing Pack", shows(R.id.ribbonView2, R.id.btn_pack_one))
        open()
        // An empty table puts two spaces after ₹, unlike the demo-only case just above.
        assertEquals("₹  2999 | Marketing Pack", shows(R.id.ribbonView2, R.id.btn_pack_one))
    }

    @Test
    fun messagingPack() {
        open("146 License", "123 Demo")
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonViewMessaging, R.id.btn_pack_messaging))
        // A licensed 146 also switches the order to code 156 at 699.
        assertEquals("156" to "699", dash.prod_code to dash.price)
        open("146 Demo")
        assertEquals("₹ 999 | Messaging Pack", shows(R.id.ribbonViewMessaging, R.id.btn_pack_messaging))
        open("123 Demo")
        assertEquals("₹ 999 | Messaging Pack", shows(R.id.ribbonViewMessaging, R.id.btn_pack_messaging))
    }

    @Test
    fun trainingPackAndBookTile() {
        open("123 License", "146 Demo")
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonView4, R.id.btn_pack_three))
        // A licensed 123 enables the book tile. A 123 that is only a demo disables it and shows
        // the buy-first toast.
        assertTrue(bookEnabled())
        open("123 Demo")
        assertEquals("₹ 1499 | Training Pack", shows(R.id.ribbonView4, R.id.btn_pack_three))
        assertFalse(bookEnabled())
        assertTrue(ShadowToast.showedToast("Please Buy myTraining License first!"))
        open("146 Demo")
        // With no 123 row at all, the tile is still disabled but no toast appears.
        assertEquals("₹ 1499 | Training Pack", shows(R.id.ribbonView4, R.id.btn_pack_three))
        assertFalse(bookEnabled())
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** Opens the www tile's dialog and returns the address VIEW opens. */
    private fun website(): String? {
        // The yes button in the www dialog starts a VIEW intent, and its data string is the
        // address.
        click(dash.findViewById(R.id.ic_www))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes))
        return shadowOf(dash).nextStartedActivity.dataString
    }

    @Test
    fun onlineProductsAndWebsite() {
        // With 110 and 109 both licensed the address comes from 110. 109 alone gives 2999 and its
        // own site, 110 alone gives 3499, and neither gives 4999 and the fixed company address.
        open("110 License", "109 License", "106 License")
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonView5, R.id.btn_pack_four))
        assertEquals("http://site110.example", website())
        open("146 Demo", "109 License")
        assertEquals("₹ 2999 | Renew before 2030-12-31", shows(R.id.ribbonView5, R.id.btn_pack_four))
        assertEquals("http://site109.example", website())
        open("110 License")
        assertEquals("₹ 3499 | Renew before 2030-12-31", shows(R.id.ribbonView5, R.id.btn_pack_four))
        assertEquals("http://site110.example", website())
        open("146 Demo")
        assertEquals("₹ 4999 | Online Products", shows(R.id.ribbonView5, R.id.btn_pack_four))
        assertEquals("http://company-site.example/", website())
    }
}
