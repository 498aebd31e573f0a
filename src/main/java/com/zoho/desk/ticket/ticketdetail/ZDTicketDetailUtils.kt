/*
 * Builds MediatorLiveData gates that wait until several ticket-detail LiveData sources hold
 * values, then run a caller's callback and set the result to true. Every source registers the same
 * local update, so any emission re-checks all current values. Once the conditions hold, each later
 * emission runs the callback again. Data-source flags decide whether the latest thread must also
 * be present. Sources are observed only while the returned LiveData has an active observer.
 */
package com.zoho.desk.ticket.ticketdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.ticket.R

/**
 * String resource ids in a fixed order: mark spam, close, delete.
 */
val MORE_ACTION = arrayListOf(R.string.zd_mark_spam, R.string.zd_close, R.string.zd_delete)

fun ticketDetailCombine(
    ticketDetail : LiveData<ZDTicketDetail>, profilePermission : LiveData<ZDProfile>, myForm : LiveData<ZDLayoutDetails>,
    dataSharing : LiveData<ZDDataSharing>, roles : LiveData<ArrayList<ZDRole>>, latestThread : LiveData<ZDThreadDetail?>,
    dataSource: ZDTicketDataSource, mailConfig : LiveData<ZDMailConfigurations>,
    resultantFunction: (ticketInf: ZDTicketDetail, profile: ZDProfile?, myForm: ZDLayoutDetails?, dataSharing: ZDDataSharing?, rolesVal: ArrayList<ZDRole>?, latestThread : ZDThreadDetail?, mailConfig : ZDMailConfigurations?) -> Unit)
        : MutableLiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()

    fun update() {
        val dTicket = ticketDetail.value
        val pType = profilePermission.value
        val dForm = myForm.value
        val sForm = dataSharing.value
        val dRoles = roles.value
        val lThread = latestThread.value
        val mConf = mailConfig.value

        // Null or empty roles count as missing. If any required value is absent, the update does
        // nothing.
        if(dTicket != null && pType != null && dForm != null && sForm != null && !dRoles.isNullOrEmpty() && mConf != null) {
            // When this flag is set, the callback waits for a non-null latest thread. Otherwise it
            // runs with the current thread value, which may be null.
            if(dataSource.isLatestThreadAvailable) {
                if(lThread != null) {
                    resultantFunction(dTicket, pType, dForm, sForm, dRoles, lThread, mConf)
                    // LiveData.setValue must be called on the main thread.
                    result.value = true
                }
            } else {
                resultantFunction(dTicket, pType, dForm, sForm, dRoles, lThread, mConf)
                result.value = true
            }
        }
    }

    result.addSource(ticketDetail) {
        update()
    }

    result.addSource(profilePermission) {
        update()
    }

    result.addSource(myForm) {
        update()
    }

    result.addSource(dataSharing) {
        update()
    }

    result.addSource(roles) {
        update()
    }

    result.addSource(latestThread) {
        update()
    }

    result.addSource(mailConfig) {
        update()
    }

    return result
}

fun ticketChannelLogoCombine(ticketDetail : LiveData<ZDTicketDetail>, latestThread : LiveData<ZDThreadDetail?>
        ,dataSource: ZDTicketDataSource, resultantFunction: (ticketInf: ZDTicketDetail, latestThread: ZDThreadDetail?) -> Unit)
        : MutableLiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()

    fun update() {
        val dTicket = ticketDetail.value
        val lThread = latestThread.value

        if(dTicket != null) {
            // Same thread rule as ticketDetailCombine, but keyed on the logo flag and needing only
            // the ticket detail.
            if(dataSource.isLatestThreadAvailableForLogo) {
                if(lThread != null) {
                    resultantFunction(dTicket, lThread)
                    result.value = true
                }
            } else {
                resultantFunction(dTicket, lThread)
                result.value = true
            }
        }
    }

    result.addSource(ticketDetail) {
        update()
    }

    result.addSource(latestThread) {
        update()
    }

    return result
}
