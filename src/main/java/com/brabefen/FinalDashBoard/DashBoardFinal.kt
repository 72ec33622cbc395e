/*
 * Drives the main dashboard screen. It loads the stored customer, bought-product, product and
 * slider rows from the Room database and builds the image slider from them. Four pack functions
 * then set the price ribbons, button labels and some tile listeners of the package cards, and they
 * share the price and prod_code fields. When the starting Intent carries a non-empty "refresh"
 * extra, checkMobile is sent with device details; an "Already Register" reply makes saveData wipe
 * and refill every table, after which the lists are reloaded and the pack functions run again.
 * Tiles for companion apps open a dialog that offers to open or install that app, and the book
 * tile can open PdfActivity. The screen also requests an in-app review, starts an immediate update
 * when one is allowed and resumes one left in progress, reveals itself with a circular animation,
 * and asks for confirmation before leaving.
 */
package com.brabefen.FinalDashBoard

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.astritveliu.boom.Boom
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.models.SlideModel
import com.facebook.stetho.Stetho
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.mohan.ribbonview.RibbonView
import com.tombayley.activitycircularreveal.CircularReveal
import com.brabefen.AutoDownload.AutoSender
import com.brabefen.AutoDownload.AutoSms
import com.brabefen.MODEL.CheckMobile
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.ProfileActivity
import com.brabefen.R
import com.brabefen.ROOM.BuyProductEntity
import com.brabefen.ROOM.ProductDetailEntity
import com.brabefen.ROOM.SliderEntity
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Tool.Utils
import com.brabefen.pdf.PdfActivity

import java.time.LocalDate

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The pack functions read the cached lists productDetails and buyProductDetails, which are
 * dereferenced with !!, so those lists must be loaded before any pack function is called. They
 * also write the shared price and prod_code fields, so the text they leave depends on the order in
 * which they are called.
 */
class DashBoardFinal : AppCompatActivity() {
    /**
     * These device values are assigned only in the refresh branch of onCreate, before checkMobile
     * is sent. saveData reads them with !!, so saveData needs that branch to have run first in the
     * same activity instance.
     */
    var android_id: String? = null
    var brand: String? = null
    var device_model: String? = null
    var mac: String? = null
    var device_version: String? = null
    var app_vr: String? = null
    /**
     * Shown while checkMobile is pending and dismissed in both onResponse and onFailure, so the
     * spinner closes whatever the outcome.
     */
    var pDialog_Getting_data: ProgressDialog? = null
    var urls: Api? = null
    /**
     * Taken from Userdatabase.getInstance in onCreate. saveData clears every table and then
     * fetches the instance again before it inserts anything.
     */
    var userDatabse: Userdatabase? = null
    var dialog: Dialog? = null
    /**
     * Snapshots read from the database in onCreate and read again after a successful refresh. A
     * change made to the tables by other code shows on this screen only after one of those two
     * points.
     */
    var customerDetails: List<UserDataEntity>? = null
    var buyProductDetails: List<BuyProductEntity>? = null
    /**
     * Inside the checkMobile callback a local val with the same name holds the server's product
     * list, which is why the reload there writes this field through this@DashBoardFinal.
     */
    var productDetails: List<ProductDetailEntity>? = null
    /**
     * Set to 992 in the refresh branch. It is sent to checkMobile and stored in the user row that
     * saveData writes.
     */
    var product_code: String? = null
    var sliderData: List<SliderEntity>? = null
    var franchise_name: TextView? = null
    var rep_name: TextView? = null
    var zaidi_phone: TextView? = null
    var franchise_phone: TextView? = null
    var rep_phone: TextView? = null
    var prod_price: TextView? = null
    var fran_whatsapp: ImageView? = null
    var rep_whatsapp: ImageView? = null
    var zaidi_whatsapp: ImageView? = null
    var fran_whatsappB: ImageView? = null
    var rep_whatsappB: ImageView? = null
    var zaidi_whatsappB: ImageView? = null
    var zoom: Animation? = null
    var imageIcon : ImageView?=null
    var titletext: TextView? = null
    var txtVwTitle: TextView? = null
    var txtAlertMessage: TextView? = null
    var buttonOk: Button? = null
    var buttonCancel: Button? = null

    var rootLayout: View? = null
    var ribbonView2: RibbonView? = null
    var ribbonViewMessaging: RibbonView? = null
    var ribbonView3: RibbonView? = null
    var ribbonView4: RibbonView? = null
    var ribbonView5: RibbonView? = null
    var more: ImageView? = null
    var i = 0
    var isWhatsAppInstalled: Boolean? =
        false
    var isWhatsAppBusinessInstalled: Boolean? =
        false
    var mLastClickTime: Long = 0

    var cust_id: String? = ""
    var cust_name: String? = ""
    var designations: String? = ""
    var dob: String? = ""
    var personal_contact: String? = ""
    var emailId: String? = ""
    var pincode: String? = ""
    /**
     * prod_code only holds the code that the current loop is looking for. Each pack function
     * overwrites it before comparing, so its value between calls has no meaning.
     */
    var prod_code: String? = ""
    /**
     * price keeps the last matching mrp and is shared by all four pack functions, so a lookup that
     * finds nothing displays what an earlier function left. Example with no product rows and the
     * initial order One, Three, Four, Messaging: if 106 is bought but 146 is not, the messaging
     * ribbon shows the 106 mrp. After a refresh, packMessaging runs right after packOnePrice, so
     * with 145 bought the same ribbon shows the 145 mrp instead.
     */
    var price: String? = ""
    val qty = "1"
    var utils = Utils()

    var imageSlider: ImageSlider? = null
    var ic_bimagyan: LinearLayout? = null
    var ic_bimagyanpro: LinearLayout? = null
    var ic_autosms: LinearLayout? = null
    var ic_mysender: LinearLayout? = null
    var ic_digicard: LinearLayout? = null
    var ic_myvideo: LinearLayout? = null
    var ic_bussiness: LinearLayout? = null
    var ic_mytraing: LinearLayout? = null
    var ic_book: LinearLayout? = null
    var ic_www: LinearLayout? = null
    var ic_my_life: LinearLayout? = null
    var ic_my_web: LinearLayout? = null
    var btnpackone: Button? = null
    var btn_pack_messaging: Button? = null
    var btnpacktwo: Button? = null
    var btnpackthree: Button? = null
    var btnpackfour: Button? = null

    var profil: ImageView? = null
    var animation_view: LottieAnimationView? = null


    var lottie_anim: LottieAnimationView? = null
    /**
     * Assigned in onCreate right after the root view is coloured. Because it is lateinit, any use
     * before that assignment throws UninitializedPropertyAccessException.
     */
    protected lateinit var activityCircularReveal: CircularReveal
    var animate_this : FrameLayout ?= null

    private val SPLASH_DISPLAY_LENGTH = 2000
    var payOnline : TextView?=null
    /**
     * Assigned only in setUpdateAction. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateListener: InstallStateUpdatedListener
    var blink: Animation? = null
    var banner: ImageView? = null
    var exit_dialog: Dialog? = null
    /**
     * Centre of the circular reveal, read from the two reveal extras. It is kept in fields so that
     * the layout listener can pass it to revealActivity once the root view has a size.
     */
    private var revealX = 0
    private var revealY = 0

    /**
     * Order matters here. The database lists are loaded before the slider and the pack functions
     * that read them, and the views are looked up before the pack functions write to them. The
     * refresh request is enqueued only after the cached values are on screen, so the screen first
     * shows stored data and is redrawn when the reply arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board_final)



        // Initialises Stetho with its default inspectors each time this screen is created.
        Stetho.initializeWithDefaults(this)
        // Starts the review request at once. The request completes asynchronously, so the rest of
        // onCreate continues without waiting for it.
        inAppReview()

        // The four DAO reads below are synchronous calls made on the thread that runs onCreate,
        // and their results feed every later step of this method.
        userDatabse = Userdatabase.getInstance(this)
        urls = ApiClient.client?.create(Api::class.java)

        // The refresh request and the animation tap both read element 0 of this list, so they
        // expect at least one stored customer row.
        customerDetails = userDatabse!!.userdatadao().getAllUserData()
        buyProductDetails = userDatabse!!.buyproductdatadao().getBuyProductData()
        productDetails = userDatabse!!.productdatadao().getProductDetailData()
        sliderData = userDatabse!!.sliderdatadao().getSliderData()

        // Status bar colour
        // The status bar colour setters exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.purple_700)
        }
        //Circular Activity Animation
        val view = findViewById<View>(R.id.root_layout)
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        activityCircularReveal =
            CircularReveal(
                view
            )
        // Hands the Intent that started this activity to the CircularReveal helper built around
        // the root view.
        activityCircularReveal.onActivityCreate(intent)

        val intent = intent
        // This flag is added to this activity's own Intent object, after the activity has already
        // started. It takes effect only where that object is started again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)


        // This is the same view that is wrapped by CircularReveal above, and it is also the view
        // that revealActivity animates.
        rootLayout = findViewById(R.id.root_layout)
        ribbonView2 = findViewById(R.id.ribbonView2)
        ribbonViewMessaging = findViewById(R.id.ribbonViewMessaging)
        ribbonView3 = findViewById(R.id.ribbonView3)
        ribbonView4 = findViewById(R.id.ribbonView4)
        ribbonView5 = findViewById(R.id.ribbonView5)
        titletext = findViewById(R.id.title_text)


        more = findViewById(R.id.more)

        // The tap handler set on this view below compares the stored maxdate with today's date.
        animation_view = findViewById(R.id.animation_view)

        ic_bimagyan = findViewById(R.id.ic_bimagyan)
        ic_bimagyanpro = findViewById(R.id.ic_bimagyanpro)
        ic_autosms = findViewById(R.id.ic_autosms)
        ic_mysender = findViewById(R.id.ic_mysender)
        ic_digicard = findViewById(R.id.ic_digicard)
        ic_myvideo = findViewById(R.id.ic_myvideo)
        ic_bussiness = findViewById(R.id.ic_bussiness)
        ic_mytraing = findViewById(R.id.ic_mytraing)
        ic_book = findViewById(R.id.ic_book)
        ic_www = findViewById(R.id.ic_www)
        ic_my_life = findViewById(R.id.ic_my_life)
        ic_my_web = findViewById(R.id.ic_my_web)
        btnpackone = findViewById(R.id.btn_pack_one)
        btn_pack_messaging = findViewById(R.id.btn_pack_messaging)
        btnpacktwo = findViewById(R.id.btn_pack_two)
        btnpackthree = findViewById(R.id.btn_pack_three)
        btnpackfour = findViewById(R.id.btn_pack_four)


        // Filled once here from sliderData. A refresh later reloads sliderData but does not
        // rebuild this list, so new slider images appear only the next time the screen is created.
        imageSlider = findViewById(R.id.image_slider)
        val imageList =
            ArrayList<SlideModel>()

//getting all slider
        if(sliderData!!.size==0){
            // When no slider row is stored, a single default image is shown.
            imageList.add(SlideModel("http://media.example/sa/Web-Content/Files/default-slider.jpg"))
        }else{
            // Each stored row adds four slides, slider1 to slider4 in that order, so two rows give
            // eight slides. slider5, which saveData also stores, is not shown here.
            for (i in sliderData!!.indices){
                imageList.add(SlideModel(sliderData!![i].slider1))
                imageList.add(SlideModel(sliderData!![i].slider2))
                imageList.add(SlideModel(sliderData!![i].slider3))
                imageList.add(SlideModel(sliderData!![i].slider4))
            }
        }
        imageSlider!!.setImageList(imageList)
        // The initial order is One, Three, Four, Messaging, while after a refresh it is One,
        // Messaging, Three, Four. Because the four functions share price, this order can change
        // what a failed lookup displays.
        packOnePrice()
        packThreePrice()
        packFourPrice()
        packMessaging()

        // A non-empty refresh extra is the only trigger for the network request. When the extra is
        // absent or empty, the screen stays on the stored data.
        val refresh = intent.getStringExtra("refresh")
        if (refresh != null && refresh.isNotEmpty()
        ) {
            // The ANDROID_ID value from secure settings, sent as android_id and later stored by
            // saveData.
            android_id = Settings.Secure.getString(
                applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            brand = Build.MANUFACTURER
            device_model = Build.MODEL
            // mac, app_vr and product_code are fixed strings here, so every request sends the same
            // three values for them.
            mac = "0:2:0:2:2"
            device_version = Build.VERSION.RELEASE
            app_vr = "1.0"
            product_code = "992"
            // The dialog can be cancelled with the back key but not by a tap outside it.
            // Dismissing it does not cancel the enqueued request, whose callback still runs.
            pDialog_Getting_data = ProgressDialog(this, R.style.MyProgressDialogStyle)
            pDialog_Getting_data!!.setMessage("Getting Data...")
            pDialog_Getting_data!!.isIndeterminate = true
            pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
            pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            pDialog_Getting_data!!.setCancelable(true)
            pDialog_Getting_data!!.show()


            // The phone number of the first stored customer identifies the user. enqueue sends the
            // request asynchronously, so onCreate carries on and one of the two callbacks runs
            // later.
            urls!!.checkMobile(
                customerDetails!![0].personal_contact,
                android_id,
                brand,
                device_model,
                device_version,
                mac,
                product_code,
                app_vr
            )
                .enqueue(object : Callback<CheckMobile> {
                    override fun onResponse(
                        call: Call<CheckMobile>,
                        response: Response<CheckMobile>
                    ) {
                        // body is null for a non-2xx reply, so message is read with a safe call
                        // before isSuccessful is checked.
                        val body = response.body()
                        val message = body?.message
                        // The spinner is dismissed before the outcome is inspected, so it closes
                        // on any status code.
                        pDialog_Getting_data!!.dismiss()

                        // A non-success reply, or a success whose message is not Already Register,
                        // leaves the tables and the ribbons as they were.
                        if (response.isSuccessful) {
                            // The five lists of the reply are passed to saveData unchanged, apart
                            // from the defaults set just below.
                            val userDetails = body!!.userDetails
                            val deviceDetails = body.deviceDetails
                            val productDetails = body.productDetails
                            val sliders = body.sliders
                            val buyproduct = body.buyproduct

                            // The comparison is exact and case-sensitive, and only this message
                            // leads to the reply being stored.
                            if (message == "Already Register") {
                                // The table is re-read so that the defaults below are filled only
                                // when no customer row exists yet. saveData then applies the same
                                // defaults again and also fills efrom.
                                val customerData = userDatabse!!.userdatadao().getAllUserData()
                                // fill empty fields when no customer is stored yet
                                if (customerData == null || customerData.isEmpty()) {
                                    // Each check below replaces a null or empty string on the
                                    // first user element with a default, and most of the text
                                    // fields get an empty string.
                                    if (userDetails[0].customername== null || userDetails[0].customername.isEmpty()
                                    ){
                                        userDetails[0].customername = ""
                                    }
                                    if (userDetails[0].designation== null || userDetails[0].designation.isEmpty()
                                        ){
                                        userDetails[0].designation = ""
                                    }

                                    if (userDetails[0].birthdate== null || userDetails[0].birthdate.isEmpty()
                                    ){
                                        userDetails[0].birthdate = ""
                                    }

                                    // pincode, cityid and stateid are converted to strings for the
                                    // check, and their replacement value is 0.
                                    if (userDetails[0].pincode.toString()== null || userDetails[0].pincode.toString().isEmpty()
                                    ){
                                        userDetails[0].pincode = 0
                                    }

                                    if (userDetails[0].cityid.toString()== null || userDetails[0].cityid.toString().isEmpty()
                                    ){
                                        userDetails[0].cityid = 0
                                    }
                                    if (userDetails[0].cityname== null || userDetails[0].cityname.isEmpty()
                                    ){
                                        userDetails[0].cityname = ""
                                    }
                                    if (userDetails[0].stateid.toString()== null || userDetails[0].stateid.toString().isEmpty() ){
                                        userDetails[0].stateid = 0
                                    }
                                    if (userDetails[0].statename== null || userDetails[0].statename.isEmpty()
                                    ){
                                        userDetails[0].statename = ""
                                    }

                                    if (userDetails[0].marriagedate== null || userDetails[0].marriagedate.isEmpty()
                                    ){
                                        // marriagedate and address default to a one-letter string,
                                        // while the other text fields here default to an empty
                                        // one.
                                        userDetails[0].marriagedate = "a"
                                    }

                                    if (userDetails[0].gender== null || userDetails[0].gender.isEmpty()
                                    ){
                                        userDetails[0].gender = ""
                                    }
                                    if (userDetails[0].address== null || userDetails[0].address.isEmpty()
                                    ){
                                        userDetails[0].address = "a"
                                    }
                                    if (userDetails[0].homecontact.toString()== null || userDetails[0].homecontact.toString().isEmpty()
                                    ){
                                        userDetails[0].homecontact = "".toLong()
                                    }
                                    if (userDetails[0].category== null || userDetails[0].category.isEmpty()
                                    ){
                                        userDetails[0].category = ""
                                    }

                                    if (userDetails[0].profilepicture== null || userDetails[0].profilepicture.isEmpty()
                                    ){
                                        userDetails[0].profilepicture = ""
                                    }


                                    if (userDetails[0].club_member== null || userDetails[0].club_member.isEmpty()
                                    ){
                                        userDetails[0].club_member = ""
                                    }
                                    if (userDetails[0].website== null || userDetails[0].website.isEmpty()
                                    ){
                                        userDetails[0].website = ""
                                    }


                                }
                                // saveData clears every table before inserting, so afterwards the
                                // stored data reflects only this reply.
                                saveData(
                                    userDetails,  deviceDetails,
                                    productDetails, sliders,
                                    buyproduct
                                )

                                // The lists are read back from the database rather than taken from
                                // the reply, so the pack functions see the defaults that saveData
                                // applied.
                                customerDetails = userDatabse!!.userdatadao().getAllUserData()
                                buyProductDetails = userDatabse!!.buyproductdatadao().getBuyProductData()
                                this@DashBoardFinal.productDetails = userDatabse!!.productdatadao().getProductDetailData()
                                sliderData = userDatabse!!.sliderdatadao().getSliderData()

                                // These run in a different order from the calls in onCreate; the
                                // note on price explains why the order changes what a failed
                                // lookup shows.
                                packOnePrice()
                                packMessaging()
                                packThreePrice()
                                packFourPrice()



                            }


                        }
                    }



                    // A network failure only closes the spinner. Nothing is retried, and the
                    // cached data stays on screen.
                    override fun onFailure(call: Call<CheckMobile>, t: Throwable) {
                        pDialog_Getting_data!!.dismiss()
                    }
                })
        }

        // The tap compares the date part of the first customer's maxdate with today. It opens the
        // custom exit dialog layout only when today is later.
        animation_view!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Splitting on T keeps the part before the first T, so a value shaped like
                // yyyy-MM-ddTHH:mm:ss gives yyyy-MM-dd, which LocalDate.parse reads as an ISO
                // date. A value with no T is parsed whole.
                val split =
                    customerDetails!![0].maxdate!!.split("T".toRegex())
                        .toTypedArray()
                val startDate_str = split[0]
                val startDate: LocalDate
                val currentdate: LocalDate
                // Today is turned into its ISO string and parsed back, which gives the same
                // LocalDate as LocalDate.now().
                val currentDate_str = LocalDate.now().toString()
                startDate = LocalDate.parse(startDate_str)
                currentdate = LocalDate.parse(currentDate_str)
                // isAfter is strict, so nothing happens on the maxdate day itself and the dialog
                // appears only from the following day on.
                if (currentdate.isAfter(startDate)) {
                   //payonline
                   exit_dialog = Dialog(this@DashBoardFinal, R.style.Theme_MaterialComponents_Dialog)
                   exit_dialog!!.setContentView(R.layout.custom_exit_dailog)
                   exit_dialog!!.setCanceledOnTouchOutside(false)
                   exit_dialog!!.setCancelable(false)
                   exit_dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                   // The attributes are read before show and written back after it, so the window
                   // keeps the attributes it had before the dialog was shown.
                   val lp = exit_dialog!!.window!!.attributes
                   exit_dialog!!.show()
                   exit_dialog!!.window!!.attributes = lp

                   // banner is only looked up here; this handler sets no listener or image on it.
                   banner = exit_dialog!!.findViewById(R.id.banner)

               }

            }
        })

        // savedInstanceState is null only on a fresh start. A screen recreated after a
        // configuration change therefore skips the reveal and becomes visible at once.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)
        ) {
            // The root is hidden until the first layout pass so that it does not appear in full
            // before the reveal starts.
            rootLayout!!.visibility = View.INVISIBLE
            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0)
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0)
            // The reveal needs the root's width and height, which are known only after layout, so
            // it waits for the first global layout.
            val viewTreeObserver = rootLayout!!.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself after its first call, so the reveal runs
                        // once even though layout passes repeat.
                        revealActivity(revealX, revealY)
                        rootLayout!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                // When the observer is no longer alive, the reveal is skipped and
                // finishAfterTransition is called on SplashFinal.fa instead.
                SplashFinal.fa!!.finishAfterTransition()
            }
        }
        else {
            rootLayout!!.visibility = View.VISIBLE
        }


        // This call runs on every creation of the screen, whichever branch above was taken.
        SplashFinal.fa!!.finish()


        profil = findViewById(R.id.profile)


        //profil_image click
        profil!!.setOnClickListener(object : View.OnClickListener {
            // Opens ProfileActivity and then applies the swipe-right transition to this activity.
            override fun onClick(view: View) {
                val intent = Intent(applicationContext, ProfileActivity::class.java)
                startActivity(intent)
                Animatoo.animateSwipeRight(this@DashBoardFinal)
            }
        })
        //more icon
        more!!.setOnClickListener(DeviceRegisterClickListener(this))


        //boom_menu implementations
        Boom(btnpackone!!)
        // Each button and tile is wrapped in a Boom object, and the returned objects are not kept.
        Boom(btn_pack_messaging!!)
        Boom(btnpacktwo!!)
        Boom(btnpackthree!!)
        Boom(btnpackfour!!)
        Boom(ic_bimagyan!!)
        Boom(ic_bimagyanpro!!)
        Boom(ic_autosms!!)
        Boom(ic_mysender!!)
        Boom(ic_digicard!!)
        Boom(ic_myvideo!!)
        Boom(ic_bussiness!!)
        Boom(ic_mytraing!!)
        Boom(ic_book!!)
        Boom(ic_www!!)
        Boom(ic_my_life!!)
        Boom(ic_my_web!!)

        //packages
        btnpackone!!.setOnClickListener(MarketingPackClickListener(this))
        // Each pack button gets a listener built with this activity. The ic_www tile is not set
        // here; packFourPrice, which runs earlier in onCreate, picks its listener.
        btn_pack_messaging!!.setOnClickListener(MessagingPackClickListener(this))
        btnpacktwo!!.setOnClickListener(ShowDemoWebsiteDialogListener(this))
        btnpackthree!!.setOnClickListener(ShowPaymentDialogClickListener(this))
        btnpackfour!!.setOnClickListener(PayOnlineClickListener(this))


        ic_bimagyan!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tile passes its package name, display name and icon to isAppInstalled,
                // which opens the open-or-install dialog for that package.
                isAppInstalled("com.bimagyanplus","Bimagyan +",R.mipmap.bimagyanpluse)
            }
        })
        ic_bimagyanpro!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("zaidi.liccalculator","Bimagyan Pro",R.mipmap.bimagyanpro)
            }
        })
        ic_autosms!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.zaidi.corp.AutoSMS","AutoSMS",R.mipmap.autosms)
            }
        })
        ic_mysender!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.zaidi.bulksender","Auto Sender",R.mipmap.autosender)
            }
        })

        ic_digicard!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.digitalcardzaid","DigiCard",R.mipmap.digicard)
            }
        })
        ic_myvideo!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("myvideo.impact","My Video",R.mipmap.myvideo)
            }
        })
        ic_bussiness!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.zaidi.business","My Business",R.mipmap.bussiness)

            }
        })
        ic_mytraing!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("mytraining.com.mytraining","My Training",R.mipmap.mytraing)
            }
        })
        ic_book!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The book tile opens PdfActivity directly only when the training package is
                // installed; otherwise it shows the install dialog for that package.
                // packThreePrice can disable this tile, and a disabled view does not receive the
                // click.
                if (isPackageInstalled("mytraining.com.mytraining", packageManager)) {
                    val i = Intent(applicationContext, PdfActivity::class.java)
                    startActivity(i)
                }
                else{
                    isAppInstalled("mytraining.com.mytraining","My Training",R.mipmap.mytraing)
                }
            }
        })
        ic_my_life!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.zaidi.myapp","My Life Advisor",R.mipmap.mylifeadvisor)
            }
        })
        ic_my_web!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAppInstalled("com.myweb","My Web",R.mipmap.myweb)
            }
        })

        // Runs after all listeners are set. The update check completes asynchronously.
        checkInAppUpdate()

    }

    /**
     * Call this only after the refresh branch of onCreate has set the device fields, because the
     * user row reads them with !!. buyProduct, slider and productDetail are also read with !!, so
     * each must be non-null; an empty list is accepted and simply stores nothing. The tables are
     * filled in the order user, bought products, sliders, products.
     */
    internal fun saveData(
        userdetail: List<CheckMobile.UserDetailsResult>?, deviceDetail: List<CheckMobile.devicedetails>?,
        productDetail: List<CheckMobile.productdetails>?, slider: List<CheckMobile.Slider>?,
        buyProduct: List<CheckMobile.BuyProduct>?
    ) {

        // Every table is emptied first, so a reply with fewer rows leaves none of the old rows
        // behind.
        userDatabse!!.clearAllTables()
        // The instance is fetched again after the clear, and that instance is used for all the
        // inserts below.
        userDatabse =
            Userdatabase.getInstance(this)

        //  User Details
        if (userdetail != null) {
            if (userdetail[0].customername== null || userdetail[0].customername.isEmpty()
            ){
                userdetail[0].customername = ""
            }
            if (userdetail[0].designation== null || userdetail[0].designation.isEmpty()
            ){
                userdetail[0].designation = ""
            }

            if (userdetail[0].birthdate== null || userdetail[0].birthdate.isEmpty()
            ){
                userdetail[0].birthdate = ""
            }

            if (userdetail[0].pincode.toString()== null || userdetail[0].pincode.toString().isEmpty()
            ){
                userdetail[0].pincode = 0
            }

            if (userdetail[0].cityid.toString()== null || userdetail[0].cityid.toString().isEmpty()
            ){
                userdetail[0].cityid = 0
            }
            if (userdetail[0].cityname== null || userdetail[0].cityname.isEmpty()
            ){
                userdetail[0].cityname = ""
            }
            if (userdetail[0].stateid.toString()== null || userdetail[0].stateid.toString().isEmpty() ){
                userdetail[0].stateid = 0
            }
            if (userdetail[0].statename== null || userdetail[0].statename.isEmpty()
            ){
                userdetail[0].statename = ""
            }

            if (userdetail[0].marriagedate== null || userdetail[0].marriagedate.isEmpty()
            ){
                userdetail[0].marriagedate = "a"
            }

            if (userdetail[0].gender== null || userdetail[0].gender.isEmpty()
            ){
                userdetail[0].gender = ""
            }
            if (userdetail[0].address== null || userdetail[0].address.isEmpty()
            ){
                userdetail[0].address = "a"
            }
            if (userdetail[0].homecontact.toString()== null || userdetail[0].homecontact.toString().isEmpty()
            ){
                userdetail[0].homecontact = "".toLong()
            }
            if (userdetail[0].category== null || userdetail[0].category.isEmpty()
            ){
                userdetail[0].category = ""
            }

            if (userdetail[0].profilepicture== null || userdetail[0].profilepicture.isEmpty()
            ){
                userdetail[0].profilepicture = ""
            }


            if (userdetail[0].club_member== null || userdetail[0].club_member.isEmpty()
            ){
                userdetail[0].club_member = ""
            }
            if (userdetail[0].website== null || userdetail[0].website.isEmpty()
            ){
                userdetail[0].website = ""
            }

            // efrom gets its default here, but not in the pre-fill block of the checkMobile
            // callback.
            if (userdetail[0].efrom== null || userdetail[0].efrom.isEmpty()
            ){
                userdetail[0].efrom = ""
            }
            // Numeric fields such as customerid, pincode and the insurance flags are stored in
            // their string form. The device values come from the activity fields that were set
            // before checkMobile was sent.
            userDatabse!!.userdatadao().insert(
                UserDataEntity(
                    userdetail[0].customerid.toString(),
                    userdetail[0].customername,
                    userdetail[0].designation,
                    userdetail[0].birthdate,
                    userdetail[0].personalcontact,
                    userdetail[0].emailid,
                    userdetail[0].pincode.toString(),
                    userdetail[0].cityid.toString(),
                    userdetail[0].cityname,
                    userdetail[0].stateid.toString(),
                    userdetail[0].statename,
                    userdetail[0].branchcode,
                    userdetail[0].licbranchid.toString(),
                    userdetail[0].branchname,
                    userdetail[0].licdivisionentryid.toString(),
                    userdetail[0].division,
                    android_id!!,
                    brand!!,
                    device_model!!,
                    mac!!,
                    device_version!!,
                    app_vr!!,
                    product_code!!,
                    userdetail[0].gender,
                    userdetail[0].homecontact.toString(),
                    userdetail[0].address,
                    userdetail[0].marriagedate,
                    userdetail[0].category,
                    userdetail[0].mdrttick.toString(),
                    userdetail[0].profilepicture,
                    userdetail[0].password,
                    userdetail[0].employeename,
                    userdetail[0].empcontact,
                    userdetail[0].empmail,
                    userdetail[0].dealername,
                    userdetail[0].deacontact,
                    userdetail[0].deamail,
                    userdetail[0].club_member,
                    userdetail[0].lifeinsurance.toString(),
                    userdetail[0].nonlife.toString(),
                    userdetail[0].healthinsurance.toString(),
                    userdetail[0].mutualfunds.toString(),
                    userdetail[0].other.toString(),
                    userdetail[0].efrom,
                    userdetail[0].edate,
                    userdetail[0].website,
                    userdetail[0].maxdate,

                )
            )
        }

        //  Buy Product Data
        if (buyProduct!!.isNotEmpty()) {
            // Every bought product is inserted in list order, with 0 as the first constructor
            // argument.
            val size = buyProduct.size
            for (i in 0 until size) {
                userDatabse!!.buyproductdatadao().insert(
                    BuyProductEntity(
                        0,
                        buyProduct[i].productname,
                        buyProduct[i].productcode,
                        buyProduct[i].mrp,
                        buyProduct[i].validation, buyProduct[i].count
                    )
                )
            }
        }

        //  Slider Details
        if (slider!!.isNotEmpty()) {
            // Null or empty slider URLs are replaced with the same default image that onCreate
            // uses, so every saved row has all five slider fields non-empty.
            val size = slider.size
            for (i in 0 until size) {
                if (slider[i].slider1== null || slider[i].slider1.isEmpty()) {
                    slider[i].slider1 = "http://media.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider[i].slider2== null || slider[i].slider2.isEmpty()) {
                    slider[i].slider2 = "http://media.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider[i].slider3== null || slider[i].slider3.isEmpty()) {
                    slider[i].slider3 = "http://media.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider[i].slider4== null || slider[i].slider4.isEmpty()) {
                    slider[i].slider4 = "http://media.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider[i].slider5== null || slider[i].slider5.isEmpty()) {
                    slider[i].slider5 = "http://media.example/sa/Web-Content/Files/default-slider.jpg"
                }
                // The row id is the list index as a string, so rows are stored as 0, 1, 2 and so
                // on, in reply order.
                userDatabse!!.sliderdatadao().insert(
                    SliderEntity(
                        i.toString(),
                        slider[i].slider1,
                        slider[i].slider2,
                        slider[i].slider3,
                        slider[i].slider4,
                        slider[i].slider5,
                        slider[i].publish_admin,
                        slider[i].end_admin
                    )
                )
            }
        }

        //  Product Details
        if (productDetail!!.isNotEmpty()) {
            val size = productDetail.size
            for (i in 0 until size) {
                // Null or empty product text fields become empty strings before the insert. The
                // pack functions compare produce_code and product_status with fixed codes, so a
                // blank code matches none of them.
                if (productDetail[i].domain_name== null || productDetail[i].domain_name.isEmpty()
                ){
                    productDetail[i].domain_name = ""
                }
                if (productDetail[i].produce_code== null || productDetail[i].produce_code.isEmpty()
                ){
                    productDetail[i].produce_code = ""
                }
                if (productDetail[i].product_status== null || productDetail[i].product_status.isEmpty()
                ){
                    productDetail[i].product_status = ""
                }
                if (productDetail[i].productname== null || productDetail[i].productname.isEmpty()
                ){
                    productDetail[i].productname = ""
                }
                if (productDetail[i].start_date== null || productDetail[i].start_date.isEmpty()
                ){
                    productDetail[i].start_date = ""
                }
                if (productDetail[i].end_date== null || productDetail[i].end_date.isEmpty()
                ){
                    productDetail[i].end_date = ""
                }
                // Each product is inserted with 0 as the first argument, followed by code, status,
                // start date, end date, name and domain in that order.
                userDatabse!!.productdatadao().insert(

                    ProductDetailEntity(
                        0,
                        productDetail[i].produce_code,
                        productDetail[i].product_status,
                        productDetail[i].start_date,
                        productDetail[i].end_date,
                        productDetail[i].productname,
                        productDetail[i].domain_name,

                    )
                )
            }
        }


    }

    /**
     * Requests review info and, if that succeeds, launches the review flow on this activity. The
     * completion of the flow is ignored, and a failed request is only logged. Because onCreate
     * calls this, a request is made each time the screen is created.
     */
    private fun inAppReview() {
        val manager = ReviewManagerFactory.create(applicationContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { }
            } else {
                Log.e("TAG: REVIEW: ", "Review Failed!")
            }
        }
    }

    //  Check for if there is a in app newest  updates
    override fun onResume() {
        super.onResume()
        // A new manager is created on each resume. An update reported as
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is started again as an immediate update, so
        // returning to the app while an immediate update is running brings the update screen back.
        // Its result comes back to onActivityResult with REQUEST_UPDATE.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    APP_UPDATE_TYPE_SUPPORTED,
                    this@DashBoardFinal,
                    REQUEST_UPDATE
                )
            }
        }
    }

    //  Function to check In App Update
    private fun checkInAppUpdate() {
        // Uses baseContext for the manager and passes the Task itself on. By the time the success
        // listener runs, the task has completed successfully, so getResult in the handlers returns
        // the update info.
        val appUpdateManager: AppUpdateManager =
            AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener {
            handleUpdate(appUpdateManager,appUpdateInfo)
        }
    }

    //   Look for update with each type

    private fun handleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: Task<AppUpdateInfo>
    ) {
        // Only the immediate path is taken from here.
        handleImmediateUpdate(appUpdateManager, appUpdateInfo)
    }

    //   If user click UPDATE then In app Update Will Start to flexible
    private fun handleFlexibleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: Task<AppUpdateInfo>
    ) {
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView: View = LayoutInflater.from(this@DashBoardFinal)
            .inflate(R.layout.alertbox, viewGroup, false)
        val builder =
            AlertDialog.Builder(
                this@DashBoardFinal
            )

        val imageIcon: ImageView = dialogView.findViewById(R.id.imageIcon)
        val buttonOk: TextView = dialogView.findViewById(R.id.buttonOk)
        buttonOk.setText("UPDATE")
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)
        buttonCancel.visibility = View.VISIBLE
        buttonCancel.setText("LATER")
        val txtVwTitle: TextView = dialogView.findViewById(R.id.txtVwTitle)
        val txtAlertMessage: TextView = dialogView.findViewById(R.id.txtAlertMessage)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        imageIcon.setImageResource(R.drawable.update)
        txtVwTitle.setText("Update the App!")
        txtAlertMessage.setText("Update the App now?")
        buttonOk.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            if (appUpdateInfo.getResult().updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.getResult()
                    .updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                if (appUpdateInfo.getResult().isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    setUpdateAction(
                        appUpdateManager,
                        appUpdateInfo
                    )
                }
            }
        })
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    //   Set In App Update Action
    internal fun setUpdateAction(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: Task<AppUpdateInfo>
    ) {
        // The listener shows the restart prompt once the update has downloaded.
        updateListener = UpdateInstallStateListener(this, appUpdateInfo, appUpdateManager)
        // Registering only subscribes the listener to the install state changes that this manager
        // reports; this call starts no flow.
        appUpdateManager.registerListener(updateListener)
    }

    //   In app operation Based On Request and Result Code

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results carrying request code 100 are handled, and each handled outcome shows a
        // long toast. Any other request code, and any other result for this code, is passed on to
        // the superclass only.
        if (REQUEST_UPDATE == requestCode) {
            when (resultCode) {
                RESULT_OK -> Toast.makeText(
                    applicationContext,
                    "App Updated Successfully!",
                    Toast.LENGTH_LONG
                ).show()
                RESULT_CANCELED -> Toast.makeText(
                    applicationContext,
                    "Update Cancelled!",
                    Toast.LENGTH_LONG
                ).show()
                // This result code is defined by the update library for a flow that failed.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> Toast.makeText(
                    applicationContext,
                    "In App Update Failed!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //   Apply App Update
    private fun handleImmediateUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: Task<AppUpdateInfo>
    ) {
        // An update is started only when the info reports one as available or already in progress
        // and the immediate type is allowed. Otherwise nothing happens and no message is shown.
        if (appUpdateInfo.getResult().updateAvailability()
            == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.getResult()
                .updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            if (appUpdateInfo.getResult().isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo.getResult(),
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_UPDATE
                )
            }
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that exception
     * is mapped to false. Any other exception is not caught here.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }



    //for messaging price
    internal fun packMessaging()
    {
        // With no product rows, the messaging ribbon shows the mrp of bought product 146, or the
        // leftover price when 146 is not bought.
        if (productDetails!!.isEmpty()) {
            for (i in 0 until buyProductDetails!!.size) {
                prod_code = "146"
                if (buyProductDetails!![i].productcode == prod_code) {
                    price = buyProductDetails!![i].mrp
                }
            }
            // price and prod_code are fields shared by all four pack functions. If no bought
            // product has code 146, the ribbon shows whatever price the previous pack function
            // left there. The call order in onCreate and after a refresh therefore affects this
            // text.
            ribbonViewMessaging!!.text = "\u20B9  $price"
        } else {
            // The rows are visited in order and each branch rewrites the ribbon, until a 146
            // License row ends the loop: an owned licence is not overwritten by later rows.
            for (i1 in 0 until productDetails!!.size) {
                // Worked example: rows [102 License, 146 License], with bought rows for 146 and
                // 156. Row 0 has another code, so the ribbon shows the 146 mrp. Row 1 matches
                // here, so the ribbon becomes Purchased!, the button reads Renew before plus that
                // row's end_date, and the loop stops.
                if (productDetails!![i1].produce_code == "146" && productDetails!![i1].product_status == "License") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "156"
                        if (buyProductDetails!![i2].productcode == prod_code) {
                            price = buyProductDetails!![i2].mrp
                            ribbonViewMessaging!!.text = "Purchased!"
                            btn_pack_messaging!!.text = "Renew before " + productDetails!![i1].end_date
                        }
                    }
                    break
                }
                if (productDetails!![i1].produce_code == "146" && productDetails!![i1].product_status == "Demo") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "146"
                        if (buyProductDetails!![i2].productcode == prod_code) {
                            price = buyProductDetails!![i2].mrp
                            ribbonViewMessaging!!.text = "\u20B9 " + price
                        }
                    }
                    continue
                }
                if (productDetails!![i1].produce_code != "146") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "146"
                        if (buyProductDetails!![i2].productcode == prod_code) {
                            price = buyProductDetails!![i2].mrp
                            ribbonViewMessaging!!.text = "\u20B9 " + price
                        }
                    }
                }
            }
        }

    }

    /**
     * Sets the first card from rows 102, 125 and 129. Both 102 and 125 as License, plus a bought
     * 155 row, give Purchased! and a renew label. A License row next to a Demo row gives the 155
     * mrp, while Demo rows or a lone 129 row give the 145 mrp. Later rows overwrite what earlier
     * rows wrote.
     */
    fun packOnePrice() {
        if (productDetails!!.isEmpty()) {
            for (i in 0 until buyProductDetails!!.size) {
                prod_code = "145"
                if (buyProductDetails!![i].productcode == prod_code) {
                    price = buyProductDetails!![i].mrp
                }
            }
            ribbonView2!!.text = "\u20B9  $price"
        } else {
            // Rows whose code is not 102, 125 or 129 and whose status is not Demo match no branch
            // and leave the ribbon untouched. If no row matches at all, the ribbon keeps whatever
            // text it had before.
            for (i in 0 until productDetails!!.size) {
                // Worked example: rows [102 License, 125 License, 129 License], with 155 bought.
                // Row 0 finds 125 and 129 License, so it shows Purchased! with the 129 end_date.
                // Row 1 finds 102 License and writes Purchased! again, this time with the 102
                // end_date. Row 2 sees a size of 3, so neither the size 1 nor the size 2 checks
                // match, and the final label keeps the 102 end_date.
                if (productDetails!![i].produce_code == "102" && productDetails!![i].product_status == "License") {
                    for (i1 in 0 until productDetails!!.size) {
                        if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "License") {
                            for (i2 in 0 until productDetails!!.size) {
                                if (productDetails!![i2].produce_code == "129" && productDetails!![i2].product_status == "License") {
                                    for (i3 in 0 until buyProductDetails!!.size) {
                                        prod_code = "155"
                                        if (buyProductDetails!![i3].productcode == prod_code) {
                                            price = buyProductDetails!![i3].mrp
                                            ribbonView2!!.text = "Purchased!"
                                            btnpackone!!.text = "Renew before " + productDetails!![i2].end_date
                                        }
                                    }
                                }
                            }
                            // This continue sits inside the i1 loop, so it only moves on to the
                            // next i1.
                            continue
                        }
                        if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "Demo") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "155"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "\u20B9 " + price
                                    btnpackone!!.text = "Renew before " + productDetails!![i1].end_date
                                }
                            }
                        }
                    }
                    continue
                }
                // A 125 License row looks only for a 102 License partner and does not need 129. So
                // rows [102 License, 125 License] alone end as Purchased! with the 102 end_date,
                // because the 102 row finds no 129 and changes nothing.
                if (productDetails!![i].produce_code == "125" && productDetails!![i].product_status == "License") {
                    for (i1 in 0 until productDetails!!.size) {
                        if (productDetails!![i1].produce_code == "102" && productDetails!![i1].product_status == "License") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "155"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "Purchased!"
                                    btnpackone!!.text = "Renew before " + productDetails!![i1].end_date
                                }
                            }
                        }
                    }
                    continue
                }
                // A 102 Demo row with a 125 Demo partner shows the 145 mrp. With a 125 License
                // partner, it shows the 155 mrp and the 125 end_date, but not Purchased!.
                if (productDetails!![i].produce_code == "102" && productDetails!![i].product_status == "Demo") {
                    for (i1 in 0 until productDetails!!.size) {
                        if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "Demo") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "145"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "\u20B9 " + price
                                }
                            }
                            continue
                        }
                        if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "License") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "155"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "\u20B9 " + price
                                    btnpackone!!.text = "Renew before " + productDetails!![i1].end_date
                                }
                            }
                        }
                    }
                    continue
                }
                // This mirrors the previous case, with 102 and 125 swapped.
                if (productDetails!![i].produce_code == "125" && productDetails!![i].product_status == "Demo") {
                    for (i1 in 0 until productDetails!!.size) {
                        if (productDetails!![i1].produce_code == "102" && productDetails!![i1].product_status == "Demo") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "145"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "\u20B9 " + price
                                }
                            }
                            continue
                        }
                        if (productDetails!![i1].produce_code == "102" && productDetails!![i1].product_status == "License") {
                            for (i2 in 0 until buyProductDetails!!.size) {
                                prod_code = "155"
                                if (buyProductDetails!![i2].productcode == prod_code) {
                                    price = buyProductDetails!![i2].mrp
                                    ribbonView2!!.text = "\u20B9 " + price
                                    btnpackone!!.text = "Renew before " + productDetails!![i1].end_date
                                }
                            }
                        }
                    }
                    continue
                }
                // Reached by a 129 License row, or by a Demo row whose code is neither 102 nor
                // 125, because Demo rows of those two codes are handled above and move on with
                // continue.
                if ((productDetails!![i].produce_code == "129" && productDetails!![i].product_status == "License")
                    || productDetails!![i].product_status == "Demo"
                ) {
                    // A lone 129 row, when the list has size 1, shows the 145 mrp.
                    if (productDetails!![i].produce_code == "129" && productDetails!!.size == 1) {
                        for (i1 in 0 until buyProductDetails!!.size) {
                            prod_code = "145"
                            if (buyProductDetails!![i1].productcode == prod_code) {
                                price = buyProductDetails!![i1].mrp
                                ribbonView2!!.text = "\u20B9 " + price
                            }
                        }
                        continue
                    }
                    // When there are exactly two rows, a 125 Demo or 102 Demo row alongside this
                    // one makes the ribbon show the 145 mrp.
                    if ((productDetails!![i].produce_code == "129" && productDetails!![i].product_status == "License")
                        || productDetails!![i].product_status == "Demo"
                    ) {
                        for (i1 in 0 until productDetails!!.size) {
                            if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "Demo"
                                && productDetails!!.size == 2
                            ) {
                                for (i2 in 0 until buyProductDetails!!.size) {
                                    prod_code = "145"
                                    if (buyProductDetails!![i2].productcode == prod_code) {
                                        price = buyProductDetails!![i2].mrp
                                        ribbonView2!!.text = "\u20B9 " + price
                                    }
                                }
                                continue
                            }
                            if (productDetails!![i1].produce_code == "102" && productDetails!![i1].product_status == "Demo"
                                && productDetails!!.size == 2
                            ) {
                                for (i2 in 0 until buyProductDetails!!.size) {
                                    prod_code = "145"
                                    if (buyProductDetails!![i2].productcode == prod_code) {
                                        price = buyProductDetails!![i2].mrp
                                        ribbonView2!!.text = "\u20B9 " + price
                                    }
                                }
                            }
                        }
                    } else {
                        for (i1 in 0 until productDetails!!.size) {
                            if (productDetails!![i1].produce_code == "125" && productDetails!![i1].product_status == "Demo") {
                                for (i2 in 0 until productDetails!!.size) {
                                    if (productDetails!![i2].produce_code == "102" && productDetails!![i2].product_status == "Demo") {
                                        for (i3 in 0 until buyProductDetails!!.size) {
                                            prod_code = "145"
                                            if (buyProductDetails!![i3].productcode == prod_code) {
                                                price = buyProductDetails!![i3].mrp
                                                ribbonView2!!.text = "\u20B9 " + price
                                            }
                                        }
                                    }
                                }
                                continue
                            }
                            if (productDetails!![i1].produce_code == "102" && productDetails!![i1].product_status == "Demo") {
                                for (i2 in 0 until productDetails!!.size) {
                                    if (productDetails!![i2].produce_code == "125" && productDetails!![i2].product_status == "Demo") {
                                        for (i3 in 0 until buyProductDetails!!.size) {
                                            prod_code = "145"
                                            if (buyProductDetails!![i3].productcode == prod_code) {
                                                price = buyProductDetails!![i3].mrp
                                                ribbonView2!!.text = "\u20B9 " + price
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sets the third card from row 123. A License row with 133 bought shows Purchased! and
     * re-enables ic_book. A Demo row shows the 123 mrp, disables ic_book and shows a toast, and
     * rows of other codes also show the 123 mrp and disable ic_book. With no product rows, only
     * the price is set and ic_book is left as it is.
     */
    fun packThreePrice() {
        if (productDetails!!.isEmpty()) {
            for (i in 0 until buyProductDetails!!.size) {
                prod_code = "123"
                if (buyProductDetails!![i].productcode == prod_code) {
                    price = buyProductDetails!![i].mrp
                }
            }
            ribbonView4!!.text = "\u20B9 $price"
        } else {
            for (i1 in 0 until productDetails!!.size) {
                // Worked example: rows [102 License, 123 License], with 123 and 133 bought. Row 0
                // shows the 123 mrp and disables ic_book. Row 1 shows Purchased! and posts the
                // re-enable, which runs 500 ms later. If 133 is not bought, row 1 changes nothing
                // and only ends the loop, so ic_book stays disabled.
                if (productDetails!![i1].produce_code == "123" && productDetails!![i1].product_status == "License") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "133"
                        if (buyProductDetails!![i2].productcode == "133") {
                            price = buyProductDetails!![i2].mrp
                            ribbonView4!!.text = "Purchased!"
                            btnpackthree!!.text = "Renew before " + productDetails!![i1].end_date
                            // The re-enable is posted 500 ms later so it runs after this whole
                            // loop has finished. An earlier row for another code sets ic_book
                            // disabled synchronously, and this delayed task then turns it back
                            // on; the loop ends at this row. A 123 License row therefore keeps
                            // the ribbon and the book tile whatever order the rows come in.
                            ic_book!!.postDelayed(object : Runnable {
                                override fun run() {
                                    if (ic_book != null) {
                                        ic_book!!.isEnabled = true
                                    }
                                }
                            }, 500)
                        }
                    }
                    break
                }
                if (productDetails!![i1].produce_code == "123" && productDetails!![i1].product_status == "Demo") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "123"
                        if (buyProductDetails!![i2].productcode == "123") {
                            price = buyProductDetails!![i2].mrp
                            ribbonView4!!.text = "\u20B9 " + price
                            ic_book!!.isEnabled=false
                            // The toast appears once for each bought 123 row, and only if such a
                            // row exists.
                            Toast.makeText(this,"Please Buy myTraining License first!",Toast.LENGTH_LONG).show()
                        }
                    }
                    continue
                }
                if (productDetails!![i1].produce_code != "123") {
                    for (i2 in 0 until buyProductDetails!!.size) {
                        prod_code = "123"
                        if (buyProductDetails!![i2].productcode == "123") {
                            price = buyProductDetails!![i2].mrp
                            ribbonView4!!.text = "\u20B9 " + price
                            ic_book!!.isEnabled=false
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the fourth card's ribbon and label and also picks the listener of the ic_www tile, so
     * the tile's click behaviour follows the product rows. Rows are visited in order, and every
     * row replaces the tile listener except a 106 row that lacks 109 and 110 partners, so the last
     * such row decides which listener stays.
     */
    fun packFourPrice() {
        // With no product rows, ic_www gets ShowWebsiteDialogClickListener and the 106 price is
        // shown.
        if (productDetails!!.isEmpty()) {
            for (i in 0 until buyProductDetails!!.size) {
                prod_code = "106"
                if (buyProductDetails!![i].productcode == prod_code) {
                    price = buyProductDetails!![i].mrp
                }
            }
            ribbonView5!!.text = "\u20B9 " + price
            ic_www!!.setOnClickListener(ShowWebsiteDialogClickListener(this))
        } else {
            val size = productDetails!!.size
            for (i in 0 until size) {
                if (productDetails!![i].produce_code== "106" || productDetails!![i].produce_code== "109" || productDetails!![i].produce_code== "110"
                ) {
                    // A 106 row counts as purchased only when rows 109 and 110 are also present.
                    // In that case the tile listener gets the index of the 110 row, and, given a
                    // bought 116 row, the ribbon reads Purchased! and the label uses the 110
                    // end_date.
                    if (productDetails!![i].produce_code== "106") {
                        for (i1 in 0 until productDetails!!.size) {
                            if (productDetails!![i1].produce_code== "109") {
                                for (i2 in 0 until productDetails!!.size) {
                                    if (productDetails!![i2].produce_code== "110") {
                                        // i2 is the index of the 110 row in productDetails, and it
                                        // is passed to the listener.
                                        ic_www!!.setOnClickListener(ShowProductWebsiteDialogClickListener(this, i2))
                                        for (i3 in 0 until buyProductDetails!!.size) {
                                            prod_code = "116"
                                            if (buyProductDetails!![i3].productcode== prod_code) {
                                                price = buyProductDetails!![i3].mrp
                                                ribbonView5!!.text = "Purchased!"
                                                btnpackfour!!.text = "Renew before " + productDetails!![i2].end_date
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (productDetails!![i].produce_code== "106") {
                            ic_www!!.setOnClickListener(ShowPackageWebsiteDialogClickListener(this, i))
                            for (i1 in 0 until buyProductDetails!!.size) {
                                prod_code = "116"
                                if (buyProductDetails!![i1].productcode== prod_code) {
                                    price = buyProductDetails!![i1].mrp
                                    ribbonView5!!.text = "\u20B9 " + price
                                    btnpackfour!!.text = "Renew before " + productDetails!![i].end_date
                                }
                            }
                        } else {
                            // A 109 row is priced from bought product 119, and a 110 row is priced
                            // from 120.
                            if (productDetails!![i].produce_code== "109") {
                                // Worked example: rows [106, 109, 110], with 116, 119 and 120
                                // bought. Row 0 sets Purchased! with the 110 end_date. Row 1 then
                                // shows the 119 mrp and sets this listener. Row 2 shows the 120
                                // mrp and sets ShowWebsiteDialogListener with index 2, which is
                                // the listener that remains.
                                ic_www!!.setOnClickListener(ShowProductWebsiteDialogListener(this, i))
                                for (i1 in 0 until buyProductDetails!!.size) {
                                    prod_code = "119"
                                    if (buyProductDetails!![i1].productcode== prod_code) {
                                        price = buyProductDetails!![i1].mrp
                                        ribbonView5!!.text = "\u20B9 " + price
                                        btnpackfour!!.text = "Renew before " + productDetails!![i].end_date
                                    }
                                }
                            } else {
                                if (productDetails!![i].produce_code == "110") {
                                    ic_www!!.setOnClickListener(ShowWebsiteDialogListener(this, i))
                                    for (i1 in 0 until buyProductDetails!!.size) {
                                        prod_code = "120"
                                        if (buyProductDetails!![i1].productcode== prod_code) {
                                            price = buyProductDetails!![i1].mrp
                                            ribbonView5!!.text = "\u20B9 " + price
                                            btnpackfour!!.text = "Renew before " + productDetails!![i].end_date
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any row with a code other than 106, 109 or 110 resets ic_www to
                    // ShowWebsiteDialogClickListener and shows the 106 price. Such a row placed
                    // last overrides a purchased state set by an earlier row.
                    for (i1 in 0 until buyProductDetails!!.size) {
                        prod_code = "106"
                        if (buyProductDetails!![i1].productcode == prod_code) {
                            price = buyProductDetails!![i1].mrp
                            ribbonView5!!.text = "\u20B9 " + price
                        }
                    }
                    ic_www!!.setOnClickListener(ShowWebsiteDialogClickListener(this))
                }
            }
        }
    }


    /**
     * super.onBackPressed is not called, so the back key does not close this screen directly and
     * always opens this confirmation dialog instead. EXIT calls finishAffinity, which finishes
     * this activity together with the activities below it in the task that share its affinity.
     */
    override fun onBackPressed() {
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView: View = LayoutInflater.from(this@DashBoardFinal)
            .inflate(R.layout.alertbox, viewGroup, false)
        val builder =
            AlertDialog.Builder(this@DashBoardFinal)

        val imageIcon: ImageView = dialogView.findViewById(R.id.imageIcon)
        val buttonOk: TextView = dialogView.findViewById(R.id.buttonOk)
        buttonOk.setText("EXIT")
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)
        // The alertbox layout's cancel button is made visible here and in handleFlexibleUpdate.
        buttonCancel.visibility = View.VISIBLE
        buttonCancel.setText("CANCEL")
        val txtVwTitle: TextView = dialogView.findViewById(R.id.txtVwTitle)
        val txtAlertMessage: TextView = dialogView.findViewById(R.id.txtAlertMessage)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        imageIcon.setImageResource(R.drawable.exclamation)
        txtVwTitle.setText("Exit the App!")
        txtAlertMessage.setText("Do you really want to exit the App?")
        buttonOk.setOnClickListener {
            alertDialog.dismiss()
            finishAffinity()
        }
        buttonCancel.setOnClickListener { alertDialog.dismiss() }
    }



    //activity Circular Animation
    protected fun revealActivity(x: Int, y: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Example: a root view of 1080 by 1920 gives a larger side of 1920, so the end radius
            // is 1920 times 1.1, which is 2112.
            val finalRadius = (Math.max(
                rootLayout!!.width,
                rootLayout!!.height
            ) * 1.1).toFloat()

            // create the animator for this view (the start radius is zero)
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                rootLayout,
                x,
                y,
                0f,
                finalRadius
            )
            circularReveal.duration = 800
            circularReveal.interpolator =
                AccelerateInterpolator()

            // make the view visible and start the animation
            rootLayout!!.visibility = View.VISIBLE
            // The view is made visible just before the start, because onCreate hid it.
            circularReveal.start()
        } else {
            finish()
        }
    }
    companion object {
        /**
         * Keys of the Intent extras that carry the reveal centre. The starting activity has to put
         * both extras for the reveal to run.
         */
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
        /**
         * The update type used when onResume restarts an update that is already in progress.
         */
        private const val APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.IMMEDIATE
        /**
         * Request code shared by both startUpdateFlowForResult calls and checked in
         * onActivityResult.
         */
        private const val REQUEST_UPDATE = 100
    }
    /**
     * Treats a package as installed only when it has a launch Intent, so an installed package
     * without a launcher activity gets the install dialog. Mode 0 opens the Open dialog and mode 1
     * the Install dialog. All callers ignore the returned flag.
     */
    private fun isAppInstalled(packageName: String, appName:String , icon: Int): Boolean {
        val pm = packageManager
        val intent = pm.getLaunchIntentForPackage(packageName)
            return if (intent != null) {

                dialog(0, packageName, icon, appName)
                true
            } else {
                dialog(1, packageName, icon, appName)
                false
            }
    }
    //custom alert dialog
    fun dialog(mode: Int, packageName: String, icon: Int,name:String) {
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView: View = LayoutInflater.from(this@DashBoardFinal)
            .inflate(R.layout.custom_alertbox, viewGroup, false)
        val dialogBuilder =
            AlertDialog.Builder(this@DashBoardFinal)

        val setAppIcon: ImageView = dialogView.findViewById(R.id.app_icon)
        val yes: TextView = dialogView.findViewById(R.id.yes)
        val no: TextView = dialogView.findViewById(R.id.no)
        val text: TextView = dialogView.findViewById(R.id.app_text)
        var intent: Intent? = null
        // The launch Intent is looked up again here, so in mode 0 the Open button starts the
        // Intent found when the dialog was built.
        intent= packageManager.getLaunchIntentForPackage(packageName)

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (mode==0)
        {
            setAppIcon.visibility= View.VISIBLE
            setAppIcon.setImageResource(icon)
            text.text = "Do You Want To Open  $name?"

            yes.text="Open"
            Boom(yes)
            Boom(no)
            yes.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // NEW_TASK makes the other app start in its own task instead of on top of this
                    // one.
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    alertDialog.dismiss()
                }
            })
            no.setOnClickListener(DialogCancelClickListener(alertDialog))
        }
        if (mode==1)
        {
            setAppIcon.visibility= View.VISIBLE
            setAppIcon.setImageResource(icon)
            text.text = "Do You Want To Install  $name?"

            yes.text="Install"
            Boom(yes)
            Boom(no)
            yes.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (packageName == "com.zaidi.corp.AutoSMS")
                    {
                        AutoSms(this@DashBoardFinal)
                        alertDialog.dismiss()

                    }
                    else if (packageName == "com.zaidi.bulksender")
                    {
                        AutoSender(this@DashBoardFinal)
                        alertDialog.dismiss()

                    }
                    else
                    {
                        // In mode 1 no launch Intent exists, so a new VIEW Intent is built for the
                        // store page.
                        intent= Intent(Intent.ACTION_VIEW)
                        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent!!.data = Uri.parse("market://details?id=$packageName")
                        startActivity(intent)
                        alertDialog.dismiss()

                    }
                }
            })
            no.setOnClickListener(
                DialogCancelClickListener(
                    alertDialog
                )
            )
        }
    }
    //for whatsapp
    internal fun whatsappcheck() {

        val shareIntent = Intent(Intent.ACTION_SEND)

        shareIntent.type = "text/plain"


        val context =
            applicationContext
        // queryIntentActivities lists activities, not packages, so a package with several matching
        // activities is visited once per activity and sets the same icons again each time.
        val resInfoList = context.packageManager.queryIntentActivities(shareIntent, 0)

        if (resInfoList.isNotEmpty())
        {
            for (resInfo in resInfoList)
            {
                val packageName = resInfo.activityInfo.packageName
                if (packageName.equals("com.whatsapp") || packageName.equals("com.whatsapp.w4b"))
                {
                    try {
                        if (packageName.equals("com.whatsapp"))
                        {
                            val icon = applicationContext
                                .packageManager.getApplicationIcon("com.whatsapp")

                            fran_whatsapp = dialog!!.findViewById(R.id.fran_whatsapp)
                            rep_whatsapp = dialog!!.findViewById(R.id.rep_whatsapp)
                            zaidi_whatsapp = dialog!!.findViewById(R.id.zaidi_whatsapp)

                            if (icon == null)
                            {
                                fran_whatsapp?.visibility = View.GONE
                                rep_whatsapp?.visibility = View.GONE
                                zaidi_whatsapp?.visibility = View.GONE
                            }
                            else
                            {
                                val iconanother = packageManager
                                    .getApplicationIcon("com.whatsapp")

                                fran_whatsapp?.visibility = View.VISIBLE
                                fran_whatsapp?.setImageDrawable(iconanother)

                                rep_whatsapp?.visibility = View.VISIBLE
                                rep_whatsapp?.setImageDrawable(iconanother)

                                zaidi_whatsapp?.visibility = View.VISIBLE
                                zaidi_whatsapp?.setImageDrawable(iconanother)

                            }

                        }

                        if (packageName.equals("com.whatsapp.w4b"))
                        {
                            val icon = applicationContext
                                .packageManager.getApplicationIcon("com.whatsapp.w4b")

                            fran_whatsappB = dialog!!.findViewById(R.id.fran_whatsappB)
                            rep_whatsappB = dialog!!.findViewById(R.id.rep_whatsappB)
                            zaidi_whatsappB = dialog!!.findViewById(R.id.zaidi_whatsappB)

                            if (icon == null)
                            {
                                fran_whatsappB?.visibility = View.GONE
                                rep_whatsappB?.visibility = View.GONE
                                zaidi_whatsappB?.visibility = View.GONE
                            }
                            else
                            {
                                fran_whatsappB?.visibility = View.VISIBLE
                                val iconanother = packageManager
                                    .getApplicationIcon("com.whatsapp.w4b")

                                fran_whatsappB?.visibility = View.VISIBLE
                                fran_whatsappB?.setImageDrawable(iconanother)

                                rep_whatsappB?.visibility = View.VISIBLE
                                rep_whatsappB?.setImageDrawable(iconanother)

                                zaidi_whatsappB?.visibility = View.VISIBLE
                                zaidi_whatsappB?.setImageDrawable(iconanother)

                            }

                        }

                    }
                    catch (e: PackageManager.NameNotFoundException)
                    {
                        // If a package cannot be found at the time of the icon lookup, the stack
                        // trace is printed and its views keep their previous state.
                        e.printStackTrace()
                    }

                }
            }
        }

    }
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
