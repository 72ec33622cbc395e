package com.brabefen

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.Network.Urls
import com.brabefen.ROOM.Userdatabase
import com.brabefen.pdf.PdfActivity
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertArrayEquals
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
import stubs.backend.BackendStandIn
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {
    /**
     * Set by open, and each call replaces it with a new activity, so later checks read the latest
     * dashboard.
     */
    private lateinit var dash: DashBoardFinal

    /**
     * Defaults to a fresh sign-in. Tests that must reuse the stored state after changing it pass
     * their own intent.
     */
    private fun open(intent: Intent = signIn()) {
        dash = Robolectric.buildActivity(DashBoardFinal::class.java, intent).setup().get()
    }

    /**
     * Joins a ribbon's text and a button's text as "ribbon | button", the form the assertions
     * compare against.
     */
    private fun shows(ribbon: Int, button: Int) =
        dash.findViewById<TextView>(ribbon).text.toString() + " | " + dash.findViewById<TextView>(button).text

    /**
     * Reads each slider child's content description, which the assertions compare with image
     * addresses.
     */
    private fun slides() = dash.findViewById<ImageSlider>(R.id.image_slider).let { s -> (0 until s.childCount).map { s.getChildAt(it).contentDescription } }

    /**
     * Runs raw SQL on the Room database behind the DAO, used to empty tables between opens.
     */
    private fun sql(statement: String) = Userdatabase.getInstance(app).openHelper.writableDatabase.execSQL(statement)

    /** Taps the view and returns the dialog it opened. */
    private fun dialogOf(view: View): Dialog {
        val before = ShadowDialog.getLatestDialog()
        click(view)
        // Fails unless the tap opened a new dialog that is showing, not the one that was latest
        // before.
        return ShadowDialog.getLatestDialog().also { assertTrue(it !== before && it.isShowing) }
    }

    /** Taps a view of the dialog and returns what the dashboard started. */
    private fun Dialog.tap(id: Int): Intent? {
        click(findViewById(id))
        // Null when the tap started nothing, as when a No button only dismisses.
        return shadowOf(dash).nextStartedActivity
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun install(pkg: String) {
        // Registering both the package and a launcher activity for it lets package lookups and
        // launch-intent resolution find the app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
    }

    @Test
    fun showsStoredSliderAndPackPrices() {
        val intent = signIn()
        open(intent)
        // The stored slider holds eight addresses: 1 to 4, then 6 to 9.
        assertEquals(((1..4) + (6..9)).map { "https://media.example/slider/$it.jpg" }, slides())
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonView2, R.id.btn_pack_one))
        assertEquals("₹ 999 | Messaging Pack", shows(R.id.ribbonViewMessaging, R.id.btn_pack_messaging))
        assertEquals("Purchased! | Renew before 2030-12-31", shows(R.id.ribbonView4, R.id.btn_pack_three))
        // With the slider table emptied, reopening falls back to a single default image.
        sql("DELETE FROM SliderEntity")
        open(intent)
        assertEquals(listOf("http://media.example/sa/Web-Content/Files/default-slider.jpg"), slides())
    }

    @Test
    fun refreshExtraReloadsAccount() {
        val intent = signIn()
        sql("DELETE FROM ProductDetailEntity")
        sql("DELETE FROM SliderEntity")
        // The refresh extra makes the dashboard fetch the account again, which refills the emptied
        // tables so the purchase state returns.
        open(intent.putExtra("refresh", "yes"))
        await { shows(R.id.ribbonView2, R.id.btn_pack_one) == "Purchased! | Renew before 2030-12-31" }
        assertFalse(dash.pDialog_Getting_data!!.isShowing)
        // After the reload, sliderData holds two entries whose addresses end in 1.jpg and 6.jpg.
        assertEquals(listOf("1.jpg", "6.jpg"), dash.sliderData!!.map { it.slider1.substringAfterLast('/') })
    }

    @Test
    fun moreIconReloadsAccount() {
        val intent = signIn()
        sql("DELETE FROM ProductDetailEntity")
        open(intent)
        // With the product table emptied, the marketing pack shows its price ribbon instead of its
        // purchase state.
        assertEquals("₹  2999 | Marketing Pack", shows(R.id.ribbonView2, R.id.btn_pack_one))
        click(dash.findViewById(R.id.more))
        await { shows(R.id.ribbonView2, R.id.btn_pack_one) == "Purchased! | Renew before 2030-12-31" }
        assertFalse(dash.pDialog_Getting_data!!.isShowing)
        // A 500 on the number check must still close the spinner and show the toast.
        BackendStandIn.FAULTS["/api/AppChkMobile"] = 500
        click(dash.findViewById(R.id.more))
        awaitToast("Something Went Wrong!")
        assertFalse(dash.pDialog_Getting_data!!.isShowing)
    }

    @Test
    fun profileIconOpensProfile() {
        open()
        click(dash.findViewById(R.id.profile))
        assertEquals(ProfileActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
    }

    @Test
    fun installedAppOpensFromDialog() {
        install("com.bimagyanplus")
        open()
        val dialog = dialogOf(dash.findViewById(R.id.ic_bimagyan))
        // An installed app's dialog offers Open, and Yes launches that same package.
        assertEquals("Open", dialog.text(R.id.yes))
        assertEquals("com.bimagyanplus", dialog.tap(R.id.yes)!!.component!!.packageName)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun missingAppsOfferStorePageOrDownloadLink() {
        open()
        // For each missing app, Yes leads to its store page or, for the two apps not on the store,
        // to their download link on the backend.
        for ((tile, address) in listOf(
            R.id.ic_digicard to "market://details?id=com.digitalcardzaid",
            R.id.ic_autosms to Urls.BASE_URL + "download/AutoSMS.apk",
            R.id.ic_mysender to Urls.BASE_URL + "download/AutoSender.apk")) {
            val dialog = dialogOf(dash.findViewById(tile))
            assertEquals("Install", dialog.text(R.id.yes))
            assertEquals(address, dialog.tap(R.id.yes)!!.dataString)
        }
        val dialog = dialogOf(dash.findViewById(R.id.ic_my_web))
        // No starts nothing and closes the dialog.
        assertNull(dialog.tap(R.id.no))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bookTileOpensBookWhenTrainingInstalled() {
        open()
        // Until the training app is installed, the book tile offers to install it. Afterwards the
        // same tile starts PdfActivity.
        assertEquals("Install", dialogOf(dash.findViewById(R.id.ic_book)).text(R.id.yes))
        install("mytraining.com.mytraining")
        click(dash.findViewById(R.id.ic_book))
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        // PdfActivity starts a chooser, so the view intent is read from its EXTRA_INTENT.
        val view = shadowOf(pdf).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // Reading through the shared URI must give exactly the asset's bytes, which shows the copy
        // in the cache is whole.
        assertArrayEquals(app.assets.open("book.pdf").readBytes(), app.contentResolver.openInputStream(view.data!!)!!.readBytes())
    }

    @Test
    fun websiteDialogsOpenTheirSites() {
        // The second customer's stored site is opened by the www tile.
        open(signIn("9800000002", "a13bd9e4aa85a667"))
        val dialog = dialogOf(dash.findViewById(R.id.ic_www))
        assertEquals("http://site-two.example", dialog.tap(R.id.yes)!!.dataString)
        assertNull(dialog.tap(R.id.no))
        assertFalse(dialog.isShowing)
        // The second pack's button opens a dialog whose Yes leads to the demo site.
        assertEquals("http://demo-site.example/", dialogOf(dash.findViewById(R.id.btn_pack_two)).tap(R.id.yes)!!.dataString)
    }

    @Test
    fun backAsksBeforeExit() {
        open()
        // Back opens the exit dialog. Cancel must close it without finishing, and Ok must finish
        // the dashboard.
        dash.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Do you really want to exit the App?", dialog.text(R.id.txtAlertMessage))
        click(dialog.findViewById(R.id.buttonCancel))
        assertFalse(dialog.isShowing || dash.isFinishing)
        dash.onBackPressed()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk))
        assertTrue(dash.isFinishing)
    }

    @Test
    fun animationShowsExitDialogOnlyAfterMaxdate() {
        val intent = signIn("9800000002", "a13bd9e4aa85a667")
        open(intent)
        // With this customer's stored maxdate, tapping the animation opens a new dialog.
        val dialog = dialogOf(dash.findViewById(R.id.animation_view))
        val users = Userdatabase.getInstance(app).userdatadao()
        // copy keeps every other field, and maxdate is set to today's midnight in date-time form
        // with a T.
        users.update(users.getAllUserData()[0].copy(maxdate = "${LocalDate.now()}T00:00:00"))
        open(intent)
        click(dash.findViewById(R.id.animation_view))
        // On the reopened dashboard the tap opens nothing, so the latest dialog is still the first
        // one.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun startOffersNoUpdateOrReviewWithoutStore() {
        val intent = signIn()
        // Without a store, neither an update nor a review dialog appears, and nothing starts even
        // after five seconds.
        val before = ShadowDialog.getLatestDialog()
        open(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertNull(shadowOf(dash).nextStartedActivity)
    }

    @Test
    fun downloadedFlexibleUpdateOffersRestart() {
        open()
        val store = FakeAppUpdateManager(dash)
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // setUpdateAction receives the fake manager and its update info directly, in place of the
        // store's.
        dash.setUpdateAction(store, store.appUpdateInfo)
        store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, dash, 1)
        store.userAcceptsUpdate()
        store.downloadStarts()
        val before = ShadowDialog.getLatestDialog()
        // Completing the download must show the restart dialog, and its Ok must start the install,
        // which the fake reports through its install splash screen.
        store.downloadCompletes()
        await { ShadowDialog.getLatestDialog() !== before }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Please Restart the App!", dialog.text(R.id.txtAlertMessage))
        click(dialog.findViewById(R.id.buttonOk))
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
