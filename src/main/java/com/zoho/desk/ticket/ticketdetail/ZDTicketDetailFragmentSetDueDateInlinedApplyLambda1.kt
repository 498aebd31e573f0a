/*
 * Lets the user pick a new due date and time for the ticket and sends it to the view model. A
 * click opens a date picker seeded from the current due date, or from now when none is set.
 * Picking a date opens a 12-hour time picker. Setting the time builds a timestamp that
 * updateTicket receives under the dueDate key, and the fragment's loader view is made visible.
 */
package com.zoho.desk.ticket.ticketdetail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TimePicker
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.convertDateStringToMillis
import com.zoho.desk.ticket.utils.convertToServerFormat
import java.util.Calendar

internal class ZDTicketDetailFragmentSetDueDateInlinedApplyLambda1(private val textView : TextView
                                    , private val fragment: ZDTicketDetailFragment
                                    , private val dueDate: String?): View.OnClickListener {

    override fun onClick(p0: View?) {
        if(fragment.viewModel.dataSource.ticketAbility.editDueDate){
            val calendar = Calendar.getInstance()
            // A null due date leaves the calendar at the current moment, so the pickers open on
            // today and the present time.
            dueDate?.let {
                calendar.timeInMillis = convertDateStringToMillis(it)
            }
            val mYear = calendar.get(Calendar.YEAR)
            val mMonth = calendar.get(Calendar.MONTH)
            val mDay = calendar.get(Calendar.DAY_OF_MONTH)

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            val datePickerDialog = DatePickerDialog(
                textView.context,
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePicker, year: Int,
                        monthOfYear: Int, dayOfMonth: Int
                    ) {

                        TimePickerDialog(textView.context, object : TimePickerDialog.OnTimeSetListener {
                            override fun onTimeSet(p0: TimePicker?, p1: Int, p2: Int) {
                                // Month stays zero-based in both DatePicker and Calendar, so 15
                                // March at 14:30 arrives here as (year, 2, 15, 14, 30), and
                                // seconds are set to 0.
                                val calendar = Calendar.getInstance()
                                calendar.set(year, monthOfYear, dayOfMonth, p1, p2, 0)
                                fragment.viewModel.updateTicket(hashMapOf("dueDate" to convertToServerFormat(calendar.timeInMillis)), R.string.zd_dueDate_updated_info)
                                fragment.requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            }
                        }, hour, minute, false).show()

                    }
                }, mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }
    }
}
