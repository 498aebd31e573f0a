/*
 * Token callback wrapper: on success, for lannoVoLoggedIn users, it sets the stored user's status
 * to 1 and makes that user current before forwarding; errors and cancels forward unchanged.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplLoginUserClosure(
    private val callback: IAMTokenCallback?,
    private val data: UserData,
    private val sdk: IAMOAuth2SDKImpl
) : IAMTokenCallback() {
    override fun onSuccess(token: IAMToken) {
        if (data.lannoVoLoggedIn) {
            DBHelper.getInstance(sdk.context)
            val userTable = DBHelper.database.userDao.getUser(data.zuid)
            if (userTable != null) {
                userTable.status = 1
                DBHelper.database.userDao.updateUser(userTable)
            }
            DBHelper.getInstance(sdk.context)
            // Runs even when no row was found above, using whatever DBHelper.getUser returns.
            sdk.setCurrentUser(DBHelper.getUser(data.zuid))
        }
        callback?.onSuccess(token)
    }

    override fun onError(codes: IAMErrorCodes) {
        callback?.onError(codes)
    }

    override fun onCancel() {
        callback?.onCancel()
    }
}
