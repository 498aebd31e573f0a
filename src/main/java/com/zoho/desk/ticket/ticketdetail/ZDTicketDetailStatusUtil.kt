/*
 * Builds the status choices for a ticket's bottom sheet. A non-null status mapping list wins even
 * if it is empty; only when it is null are the allowedValues of the form field named "status"
 * used. With neither, the result is empty.
 */
package com.zoho.desk.ticket.ticketdetail

import com.zoho.desk.ticket.utils.ZDBottomSheetItem

fun getStatusAllowedValue(dataSource: ZDTicketDataSource): ArrayList<ZDBottomSheetItem> {

    val statusAllowedValues = ArrayList<ZDBottomSheetItem>()

    val statusMappingList = dataSource.statusMappingList

    if(statusMappingList != null) {

        // Drops "closed" types when closing is not allowed, and "on hold" types once the ticket
        // has a closed time. Type checks ignore case. For example, Open, Closed and Hold, with
        // closeTicket false and closedTime set, leaves only Open.
        statusMappingList.statusMapping.filter {
            !(dataSource.ticketAbility.closeTicket == false && it.statusType.lowercase() == "closed") &&
            !(dataSource.ticketDetail?.closedTime != null && it.statusType.lowercase() == "on hold")
        }.map {
            it.name
        }.forEach {
            statusAllowedValues.add(ZDBottomSheetItem(displayValue = it))
        }

    } else {

        val currentLayout = dataSource.myForm

        if(currentLayout != null) {
            for(section in currentLayout.sections){
                for(currentField in section.fields) {
                    // Every field named status in every section adds its values, so duplicates are
                    // kept.
                    if(currentField["name"] == "status") {
                        (currentField["allowedValues"] as ArrayList<String>).let { allowedField->
                            for(possibleValues in allowedField) {
                                statusAllowedValues.add(ZDBottomSheetItem(displayValue = possibleValues))
                            }
                        }
                    }
                }
            }
        }

    }

    return statusAllowedValues

}
