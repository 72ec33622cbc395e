/*
 * Reacts to Play Core install-state updates by offering a restart once a flexible update has
 * finished downloading. When DOWNLOADED arrives, it shows a dialog from the alertbox layout with
 * RESTART and LATER buttons and then unregisters the dashboard's update listener. RESTART
 * dismisses the dialog and checks the previously fetched AppUpdateInfo task again; only if an
 * update is available or a developer-triggered update is in progress, and the flexible type is
 * allowed, it calls dashBoard.setUpdateAction and then completeUpdate. LATER just dismisses the
 * dialog.
 */
package com.brabefen.FinalDashBoard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task
import com.brabefen.R

class UpdateInstallStateListener(private val dashBoard: DashBoardFinal, private val appUpdateInfo: Task<AppUpdateInfo>, private val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Other statuses are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {

            val viewGroup = dashBoard.findViewById<ViewGroup>(android.R.id.content)
            val dialogView = LayoutInflater.from(dashBoard).inflate(R.layout.alertbox, viewGroup, false)
            val builder = AlertDialog.Builder(dashBoard)

            val icon = dialogView.findViewById<ImageView>(R.id.imageIcon)

            val okButton = dialogView.findViewById<TextView>(R.id.buttonOk)
            okButton.setText("RESTART")

            val cancelButton = dialogView.findViewById<TextView>(R.id.buttonCancel)
            // Set explicitly to VISIBLE so LATER appears whatever the layout's default visibility
            // is.
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText("LATER")

            val title = dialogView.findViewById<TextView>(R.id.txtVwTitle)
            val text = dialogView.findViewById<TextView>(R.id.txtAlertMessage)
            //setting the view of the builder to our custom view that we alread inflated
            builder.setView(dialogView)
            val dialog = builder.create()

            //finally creating the alert dialog and displaying it
            dialog.show()
            // Only the inflated layout's own background shows; the ?. skips this when the dialog
            // has no window.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


            icon.setImageResource(R.drawable.check)
            title.setText("App Installed!")
            text.setText("Please Restart the App!")

            okButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    // Task.result is read at press time and throws unless the update-info task has
                    // already completed successfully, so this relies on that check having finished
                    // before the download did.
                    if (appUpdateInfo.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                        // With a flexible update in the allowed types, setUpdateAction runs before
                        // completeUpdate, so the dashboard receives the manager and info first.
                        if (appUpdateInfo.result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            dashBoard.setUpdateAction(appUpdateManager,appUpdateInfo)
                            // For a downloaded flexible update, completeUpdate installs it and
                            // restarts the app.
                            appUpdateManager.completeUpdate()
                        }
                    }
                }

            })

            cancelButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }

            })

            // Removed only once the download has finished, so the earlier states reach it.
            appUpdateManager.unregisterListener(dashBoard.updateListener)
        }
    }

}
