package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

/**
 * Reply of registerData: callers read whether it succeeded and its message.
 */
class Register {
    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null
}
