/*
 * Builds a side-panel filter dialog for one search service and lets subclasses fill it with their
 * own spinners and checkboxes. The constructor loads that service's filter object from
 * SearchFiltersHolder into abstractFilter. It then either shows an error panel or calls the
 * subclass's setUI to build rows inside layout_2 and portalLayout. Spinner rows and the date-range
 * block write straight into abstractFilter as the user picks values. Apply runs the subclass's
 * applyFilter, records whether a non-default filter is active, notifies the listener and closes
 * the panel; reset delegates to resetFilter.
 */
package com.zoho.searchsdk.view.filter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;
import com.zoho.searchsdk.view.ZOSCheckBox;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The window the user sees is the separate filterDialog built in init, and it is opened through
 * showDialog.
 */
public abstract class BaseFilterDialog extends AppCompatDialog {

    protected Context context;
    private FilterApplyListener filterApplyListener;
    protected Resources res;
    protected String serviceName;
    /**
     * Filter state shared by every row: spinner and date-picker listeners write into it, and
     * subclasses cast it to their own filter type in setUI.
     */
    protected AbstractFilter abstractFilter;
    /**
     * True when the current choices amount to no filtering; the apply handler records the opposite
     * of this value as the service's apply status.
     */
    protected boolean isDefaultFilterApplied;
    private Button apply, reset, goToSettingsButton;
    protected SearchableSpinner dateSpinner;
    private ZOSTextView errorMsg;
    protected LinearLayout layout_2, portalLayout, errorLayout;
    /**
     * Millisecond bounds for the custom-range pickers, where 0 means no bound; they are reloaded
     * from the filter's from and to dates on each click of a date option.
     */
    private long maximumDate = 0, minimumDate = 0;
    private ScrollView scrollView;
    private AppCompatDialog filterDialog;

    /**
     * Subclass field initializers run only after this constructor returns, so init and the
     * subclass's setUI execute before them; a subclass field given an initializer would overwrite
     * whatever setUI assigned to it.
     */
    public BaseFilterDialog(Context context, String serviceName,FilterApplyListener filterApplyListener) {
        super(context);
        this.context = context;
        this.serviceName = serviceName;
        this.filterApplyListener = filterApplyListener;
        res = context.getResources();
        init();
    }

    private void init() {
        filterDialog = new AppCompatDialog(context, R.style.searchsdk_FilterDialog);
        filterDialog.setContentView(R.layout.searchsdk_filter_popup);
        filterDialog.setCancelable(true);
        // The width is 80% of the device width computed in integer steps: 1080 px gives 1080/100 =
        // 10, times 80 = 800 px, slightly under a true 80%. END gravity docks the full-height
        // panel on the trailing edge.
        filterDialog.getWindow().setLayout(DeviceUtils.getWidth(context) / 100 * 80, ViewGroup.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setGravity(Gravity.END);
        apply = (Button) filterDialog.findViewById(R.id.done);
        reset = (Button) filterDialog.findViewById(R.id.reset);
        scrollView = (ScrollView) filterDialog.findViewById(R.id.scrollView);
        errorMsg = (ZOSTextView) filterDialog.findViewById(R.id.error_msg);
        layout_2 = (LinearLayout) filterDialog.findViewById(R.id.layout);
        portalLayout = (LinearLayout) filterDialog.findViewById(R.id.portal_layout);
        errorLayout = (LinearLayout) filterDialog.findViewById(R.id.error_layout);
        goToSettingsButton = (Button) filterDialog.findViewById(R.id.go_to_settings_button);
        // The filter is looked up by service name and may be replaced below by a freshly created
        // one.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // applyFilter runs first so the subclass can store its filter and, through
                // setDefaultFilterApplied, update isDefaultFilterApplied before the status is
                // read.
                applyFilter();
                if(isDefaultFilterApplied){
                    // Filter Removed
                    SearchFiltersHolder.getInstance().addApplyStatus(serviceName,false);
                }else{
                    //Filter has been applied
                    SearchFiltersHolder.getInstance().addApplyStatus(serviceName,true);
                }
                // The listener is notified only after the apply status is stored, and the keyboard
                // is hidden before the panel is dismissed.
                filterApplyListener.onApply();
                KeyboardUtil.hideSoftKeyboard(layout_2);
                filterDialog.dismiss();
            }
        });
        goToSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is dismissed before the settings activity starts, so it does not stay
                // open behind it.
                filterDialog.dismiss();
                Intent intent = new Intent(context, SearchSettings.class);
                context.startActivity(intent);
            }
        });
        // With no widget data and no portals there is nothing to filter on. Only the error panel
        // and its settings button are shown, apply and reset are hidden, and setUI is never
        // called, so subclass views stay null.
        if (abstractFilter.isNoWidgetData() && DBQueryUtil.getPortalsList(serviceName).isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            apply.setVisibility(View.GONE);
            reset.setVisibility(View.GONE);
        } else {
            // Portals exist but there is no widget data, so a default filter is created and stored
            // in the holder; the instance edited from here on is the one later read back by
            // service name.
            if (abstractFilter.isNoWidgetData()) {
                abstractFilter = FilterUtil.createFilter(serviceName);
                SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
            }
            errorLayout.setVisibility(View.GONE);
            setUI();
        }
    }

    public void showDialog(){
        filterDialog.show();
    }

    /**
     * Adds a titled spinner row with focus scrolling to layout_2; callers find
     * R.id.searchable_spinner inside the returned row.
     */
    protected View addSpinnerView(int resId) {
        View view = createSpinnerView(resId);
        layout_2.addView(view);
        return view;
    }

    /**
     * The checkbox is labelled from a string resource and appended to layout_2 in call order.
     */
    protected ZOSCheckBox addCheckBox(int resId) {
        ZOSCheckBox zosCheckBox = new ZOSCheckBox(context);
        zosCheckBox.setText(resId);
        layout_2.addView(zosCheckBox);
        return zosCheckBox;
    }

    /**
     * Unlike the resource-id variant, this row takes a literal title and gets no focus or dropdown
     * scroll handling.
     */
    private View addSpinnerView(String key) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_filter_spinner_item, null, false);
        TextView textView = view.findViewById(R.id.filterTitle);
        textView.setText(key);
        layout_2.addView(view);
        return view;
    }

    /**
     * Builds the same row as addSpinnerView but places it in portalLayout, which is separate from
     * layout_2 and so stays visible when a subclass hides layout_2.
     */
    protected View addPortalSpinner(int resId) {
        View view = createSpinnerView(resId);
        portalLayout.addView(view);
        return view;
    }

    /**
     * The row is inflated with a null parent, so the caller must attach the returned view itself.
     */
    private View createSpinnerView(int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_filter_spinner_item, null, false);
        TextView textView = view.findViewById(R.id.filterTitle);
        setFocusListner(view.findViewById(R.id.searchable_spinner), view);
        textView.setText(resId);
        return view;
    }

    /**
     * The row is returned detached and without focus handling; the caller adds it to a layout.
     */
    protected View createRecyclerSpinnerView(int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_recycler_spinner, null, false);
        TextView textView = view.findViewById(R.id.filterTitle);
        textView.setText(resId);
        return view;
    }

    /**
     * When the spinner's search field gains focus, or its dropdown opens, the panel scrolls to the
     * row's Y position within its parent, keeping the row and its list in view; losing focus only
     * removes the highlight.
     */
    private void setFocusListner(final SearchableSpinner searchableSpinner, final View view) {
        searchableSpinner.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean b) {
                if (b) {
                    searchableSpinner.highLightEditText(true);
                    scrollView.scrollTo(0, (int) view.getY());
                } else {
                    searchableSpinner.highLightEditText(false);
                }
            }
        });
        searchableSpinner.setOnDropDownListener(new DropDownListener() {
            @Override
            public void onShow() {
                scrollView.scrollTo(0, (int) view.getY());
            }

            @Override
            public void onHide() {

            }
        });
    }

    /**
     * Adds the date-range spinner plus a custom block beneath it that shows either a from/to pair
     * or a single specific date. A spinner choice sets the filter's date key and its from and to
     * dates, and the picker callbacks later overwrite those dates.
     */
    protected void addAndHandleDateFilter() {
        SearchableSpinner searchableSpinner;
        searchableSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_date_range_title).findViewById(R.id.searchable_spinner);
        dateSpinner = searchableSpinner;
        View customDateView = LayoutInflater.from(context).inflate(R.layout.searchsdk_custom_date_filter, null, false);
        TextView selectedFromValue = (TextView) customDateView.findViewById(R.id.from_value);
        TextView selectedToValue = (TextView) customDateView.findViewById(R.id.to_value);
        TextView selectedSpecificDate = (TextView) customDateView.findViewById(R.id.date);
        RelativeLayout selectedCustomDateLayout = (RelativeLayout) customDateView.findViewById(R.id.layout);
        LinearLayout selectedSpecificDateLayout = (LinearLayout) customDateView.findViewById(R.id.specific_date);
        layout_2.addView(customDateView);

        // One listener serves the from, to and specific-date views and dispatches on the clicked
        // view's id.
        View.OnClickListener onDateOptionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mCalender = Calendar.getInstance();
                // Both bounds are recomputed from the stored dates on every click, so the pickers
                // follow the latest from and to, whichever path set them.
                minimumDate = DateUtils.getMilliSec(abstractFilter.getFromDate());
                maximumDate = DateUtils.getMilliSec(abstractFilter.getToDate());
                int id = view.getId();
                if (id == R.id.from) {
                        // Each picker opens on today's date rather than on the stored date.
                        DatePickerDialog fromDatepickerDialog = new DatePickerDialog(
                                context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                Calendar sdCalender = Calendar.getInstance();
                                // DatePicker months are zero-based, as are Calendar.set months, so
                                // i1 is passed through unchanged.
                                sdCalender.set(i, i1, i2);
                                selectedFromValue
                                        .setText(DateUtils.getFilterFormatDate(i2, i1, i));
                                abstractFilter.setFromDate(DateUtils.getFilterFormatDate(i2, i1, i));
                                minimumDate = sdCalender.getTimeInMillis();
                            }
                        }, mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH),
                                mCalender.get(Calendar.DAY_OF_MONTH));
                        // The from date may not pass a chosen to date; without one it is capped at
                        // now.
                        if (maximumDate != 0) {
                            fromDatepickerDialog.getDatePicker().setMaxDate(maximumDate);
                        } else
                            fromDatepickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                        fromDatepickerDialog.show();
                } else if (id == R.id.to) {
                        DatePickerDialog toDatepickerDialog = new DatePickerDialog(
                                context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                Calendar sdCalender = Calendar.getInstance();
                                sdCalender.set(i, i1, i2);
                                selectedToValue
                                        .setText(DateUtils.getFilterFormatDate(i2, i1, i));
                                abstractFilter.setToDate(DateUtils.getFilterFormatDate(i2, i1, i));
                                maximumDate = sdCalender.getTimeInMillis();
                            }
                        }, mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH),
                                mCalender.get(Calendar.DAY_OF_MONTH));
                        // The to date is capped at now and, once a from date is known, may not
                        // fall before it.
                        toDatepickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                        if (minimumDate != 0)
                            toDatepickerDialog.getDatePicker().setMinDate(minimumDate);
                        toDatepickerDialog.show();
                } else if (id == R.id.specific_date) {
                        // Clearing both bounds here leaves only the cap at now for the
                        // specific-date picker.
                        minimumDate = maximumDate = 0;
                        DatePickerDialog specificDatepickerDialog = new DatePickerDialog(
                                (context), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                Calendar sdCalender = Calendar.getInstance();
                                sdCalender.set(i, i1, i2);
                                String date = DateUtils.getFilterFormatDate(i2, i1, i);
                                selectedSpecificDate
                                        .setText(date);
                                // A single day is stored as a range whose from and to are the same
                                // date.
                                abstractFilter.setToDate(date);
                                abstractFilter.setFromDate(date);
                            }
                        }, mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH),
                                mCalender.get(Calendar.DAY_OF_MONTH));
                        specificDatepickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                        if (minimumDate != 0)
                            specificDatepickerDialog.getDatePicker().setMinDate(minimumDate);
                        specificDatepickerDialog.show();
                }
            }
        };
        View from = customDateView.findViewById(R.id.from);
        View to = customDateView.findViewById(R.id.to);
        from.setOnClickListener(onDateOptionClickListener);
        to.setOnClickListener(onDateOptionClickListener);
        selectedSpecificDateLayout.setOnClickListener(onDateOptionClickListener);
        // keyList holds the stable keys stored in the filter and valueList holds display texts at
        // the same indexes, so a spinner index maps back through keyList.get(i).
        final List<String> keyList = Arrays.asList(res.getStringArray(R.array.searchsdk_date_filter_key));
        final List<String> valueList = FilterUtil.getDisplayTexts(keyList, FilterUtil.FilterStringKeyType.DATE_RANGE_OPTIONS);
        dateSpinner.setList(valueList);
        if (abstractFilter.getDateFilter() != null && !abstractFilter.getDateFilter().isEmpty()) {
            // Preselection uses the display label found through a resource key built from the
            // stored key, e.g. "today" gives "searchsdk_filter_date_options_today".
            dateSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_date_options_" + abstractFilter.getDateFilter().trim()));
            // Restores the custom block when the dialog reopens: custom_range shows from/to with
            // the stored dates, specific_date shows the single date taken from the from value, and
            // any other key hides the block.
            switch (abstractFilter.getDateFilter()) {
                case "custom_range":
                    customDateView.setVisibility(View.VISIBLE);
                    selectedCustomDateLayout.setVisibility(View.VISIBLE);
                    selectedSpecificDateLayout.setVisibility(View.GONE);
                    selectedFromValue.setText(abstractFilter.getFromDate());
                    selectedToValue.setText(abstractFilter.getToDate());
                    break;
                default:
                    if (abstractFilter.getDateFilter().equals("specific_date")) {
                        customDateView.setVisibility(View.VISIBLE);
                        selectedCustomDateLayout.setVisibility(View.GONE);
                        selectedSpecificDateLayout.setVisibility(View.VISIBLE);
                        selectedSpecificDate.setText(abstractFilter.getFromDate());
                    } else
                        customDateView.setVisibility(View.GONE);
            }

        } else {
            customDateView.setVisibility(View.GONE);
        }
        // Today's date, captured when the block is built, is where the specific-date picker opened
        // from the spinner starts.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        dateSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int i, String s) {
                // Every choice except alldays counts as an applied filter, and alldays also clears
                // both dates.
                isDefaultFilterApplied = false;
                customDateView.setVisibility(View.GONE);
                // The key is stored first; each case below then fills in from and to.
                abstractFilter.setDateFilter(keyList.get(i));

                switch (keyList.get(i)) {
                    case "alldays":
                        isDefaultFilterApplied = true;
                        abstractFilter.setFromDate(null);
                        abstractFilter.setToDate(null);
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "today":
                        abstractFilter.setFromDate(DateUtils.getToday());
                        abstractFilter.setToDate(DateUtils.getToday());
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "yesterday":
                        abstractFilter.setFromDate(DateUtils.getYesterday());
                        abstractFilter.setToDate(DateUtils.getYesterday());
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "last_seven_days":
                        abstractFilter.setFromDate(DateUtils.getLastSeventhDay());
                        abstractFilter.setToDate(DateUtils.getToday());
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "this_month":
                        abstractFilter.setFromDate(DateUtils.getThisMonthFromDate());
                        abstractFilter.setToDate(DateUtils.getToday());
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "this_year":
                        abstractFilter.setFromDate(DateUtils.getThisYearFromDate());
                        abstractFilter.setToDate(DateUtils.getToday());
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;
                    case "custom_range":
                        customDateView.setVisibility(View.VISIBLE);
                        selectedCustomDateLayout.setVisibility(View.VISIBLE);
                        selectedSpecificDateLayout.setVisibility(View.GONE);
                        // Choosing custom range seeds both ends with today, so the filter holds a
                        // one-day range before the user touches either picker.
                        selectedFromValue.setText(DateUtils.getToday());
                        selectedToValue.setText(DateUtils.getToday());
                        abstractFilter.setFromDate(DateUtils.getToday());
                        abstractFilter.setToDate(DateUtils.getToday());
                        EventTracker.selectCustomDateRangeOption(serviceName);
                        break;
                    case "specific_date":
                        DatePickerDialog datepickerdialog = new DatePickerDialog(
                                context, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Builds the date as day-month-year with the month made one-based,
                                // e.g. dayOfMonth 5 and monthOfYear 2 give "5-3-" followed by the
                                // year; the specific-date view in the custom block formats through
                                // DateUtils.getFilterFormatDate instead.
                                abstractFilter.setFromDate(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                abstractFilter.setToDate(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                customDateView.setVisibility(View.VISIBLE);
                                selectedCustomDateLayout.setVisibility(View.GONE);
                                selectedSpecificDateLayout.setVisibility(View.VISIBLE);
                                selectedSpecificDate.setText(abstractFilter.getFromDate());
                            }
                        }, mYear, mMonth, mDay);
                        // Future dates cannot be picked.
                        datepickerdialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        // Cancelling the picker resets the selection and reopens the options
                        datepickerdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                dateSpinner.setClick(0);
                                dateSpinner.showDropDown();
                            }
                        });
                        datepickerdialog.show();
                        // The event is logged as the picker opens, before a date is chosen or the
                        // picker is cancelled.
                        EventTracker.selectDateRangeOptions(serviceName);
                        break;

                }
            }
        }, false);
    }

    /**
     * Called once from the constructor after the filter is loaded, and only when there is data to
     * filter on; it builds the subclass's rows.
     */
    protected abstract void setUI();

    /**
     * Runs when reset is pressed; the panel stays open and nothing is stored here.
     */
    protected abstract void resetFilter();

    /**
     * Runs on apply just before isDefaultFilterApplied is read, so this is where a subclass calls
     * setDefaultFilterApplied.
     */
    protected abstract void applyFilter();

    /**
     * A count of 0 marks the filter as default, so apply records it as removed; any other count,
     * e.g. 2, records it as applied.
     */
    protected void setDefaultFilterApplied(int count){
        isDefaultFilterApplied = (count == 0);
    }
}
