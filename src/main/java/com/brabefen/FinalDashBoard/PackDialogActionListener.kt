package com.brabefen.FinalDashBoard

/**
 * A pack dialog's opener, through which the dialog's actions reach the dashboard.
 */
interface PackDialogActionListener {
    val dashboard: DashBoardFinal
}
