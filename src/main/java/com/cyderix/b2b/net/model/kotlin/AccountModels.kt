package com.cyderix.b2b.net.model.kotlin

import com.google.gson.annotations.SerializedName

/** Answer to binding a mobile number: type 1 is bound, with the new token pair. */
data class BindMobileModel(var type: Int = 0,
                           @SerializedName("token-t") var tokenT: String? = null,
                           @SerializedName("token-p") var tokenP: String? = null)

/** The identity as the server keeps it after a check: masked name and number, and the flag. */
data class IdentityCertificationModel(var desensitizedName: String? = null,
                                      var desensitizedIdentityNo: String? = null,
                                      var identityFlag: String? = null)
