/*
 * Custom dropdown: a title row toggles an animated list of strings in a RecyclerView, with a
 * search box shown only for lists longer than eight entries. Text typed in the search box is
 * lowercased and handed to changeListener, and the owner can answer with a narrowed list through
 * notifyDataChange. A tap on an entry goes through setClick, which notifies childClickListner,
 * shows the entry as the title, highlights it in the adapter and collapses the list. Both
 * listeners must be set before use, because setClick and onTextChanged call them without a null
 * check.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.SpinnerFilterAdapter;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.EditTextOnChangeListener;
import com.zoho.searchsdk.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter spinner view which act as custom spinner with additional features like auto complete
 * and selection
 */

public class FilterSpinnerView extends RelativeLayout implements TextWatcher {
    public EditText searchEditText;
    private LinearLayout dropDrownLayout;
    private TextView title;
    private RelativeLayout search_layout;
    private RelativeLayout titleLayout;
    private ImageView dropDown;
    private List<String> dropDownList;
    private RecyclerView recyclerView;
    private SpinnerFilterAdapter spinnerFilterAdapter;
    private String selectedItem;
    private ChildClickListner childClickListner;
    private EditTextOnChangeListener changeListener;
    private View underLine;
    private Context context;
    private Animation slideDown, slideUp;
    /**
     * isExpanded follows the last show or hide request at once, while the list's visibility only
     * changes when a slide animation ends.
     */
    private boolean isExpanded = false, isSearchable;

    public FilterSpinnerView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public FilterSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    public FilterSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls KeyboardUtil.hideSoftKeyboard for the search box when the view is detached, so a
        // keyboard opened for searching is closed with the view.
        KeyboardUtil.hideSoftKeyboard(searchEditText);
    }

    private void init() {
        inflate(getContext(), R.layout.searchsdk_searchable_spinner, this);
        initViews();
        setListeners();
        setAnimations();
        dropDownList = new ArrayList<>();
        // Starts collapsed; the collapse animation's end handler sets the list to GONE.
        hideDropDown();
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Turns off the RecyclerView's own vertical scrolling.
                return false;
            }
        });
        spinnerFilterAdapter = new SpinnerFilterAdapter(context, dropDownList, "", "", new ChildClickListner() {
            @Override
            public void onClick(int position, String object) {
                // setClick calls childClickListner without a null check, so taps are ignored until
                // a child click listener is set.
                if (childClickListner != null)
                    setClick(position);
            }
        });
        recyclerView.setAdapter(spinnerFilterAdapter);
    }

    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.edit_text);
        dropDrownLayout = (LinearLayout) findViewById(R.id.drop_dow_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setVisibility(VISIBLE);
        title = (TextView) findViewById(R.id.title);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        dropDown = (ImageView) findViewById(R.id.drop_down);
        underLine = findViewById(R.id.underline);
    }

    private void setListeners() {
        searchEditText.addTextChangedListener(this);
    }

    private void setAnimations() {
        slideDown = AnimationUtils.loadAnimation(context,
                R.anim.searchsdk_slide_out);

        // The list becomes VISIBLE only when this animation ends, and slideUp below sets it GONE
        // only at its end, so visibility lags each request by one animation.
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropDrownLayout.setVisibility(View.VISIBLE);
            }
        });
        slideUp = AnimationUtils.loadAnimation(context,
                R.anim.searchsdk_slide_in);

        slideUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropDrownLayout.setVisibility(View.GONE);
            }
        });
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    private void setDropDownList(List<String> list) {
        // Refills the single list created in init in place; a null or empty input leaves it empty.
        dropDownList.clear();
        if (list != null && !list.isEmpty())
            dropDownList.addAll(list);
    }

    public void setList(List<String> list) {
        setDropDownList(list);
        spinnerFilterAdapter.notifyDataSetChanged();
        // Reads list.size() directly, so list must not be null here. A list of 9 entries turns on
        // search; a list of exactly 8 does not.
        if(list.size() > 8) {
            isSearchable = true;
            search_layout.setVisibility(VISIBLE);
        } else {
            isSearchable = false;
            search_layout.setVisibility(GONE);
        }
        // Every new list starts collapsed, and from here on the title row and arrow toggle it;
        // until setList runs, taps on them do nothing.
        hideDropDown();
        titleLayout.setOnClickListener(dropDownClickListener);
        dropDown.setOnClickListener(dropDownClickListener);
    }

    /**
     * Replaces the shown entries without changing search visibility, and passes the typed text to
     * the adapter as autoComplete.
     */
    public void notifyDataChange(List<String> list, String autoComplete) {
        setDropDownList(list);
        spinnerFilterAdapter.setTypedText(autoComplete);
        spinnerFilterAdapter.notifyDataSetChanged();
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        spinnerFilterAdapter.setSelectedItem(selectedItem);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than the changed range and lowercases it, so typing "AbC"
        // reports "abc". This also fires for the setText calls in showDropDown.
        String text = searchEditText.getText().toString().toLowerCase();
        changeListener.onChanged(text);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Opens the drop-down when passed true and collapses it when passed false.
     */
    public void setExpanded(boolean expanded) {
        if (expanded) {
            showDropDown();
        } else {
            hideDropDown();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Sets the title and adapter highlight without calling childClickListner, unlike setClick, so
     * no selection event is sent.
     */
    public void setDefaultPosition(String text) {
        this.selectedItem = text;
        title.setText(text);
        spinnerFilterAdapter.setSelectedItem(text);
    }

    public void setClick(int position) {
        // Out-of-range positions are ignored: in a 3-entry list, position 3 or -1 does nothing.
        // The listener is called before the title and highlight change.
        if (dropDownList != null && position >= 0 && dropDownList.size() > position) {
            childClickListner.onClick(position, dropDownList.get(position));
            selectedItem = dropDownList.get(position);
            title.setText(selectedItem);
            spinnerFilterAdapter.setSelectedItem(selectedItem);
            hideDropDown();
        }
    }
    View.OnClickListener dropDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles on the settled visibility, which only changes when a slide animation ends,
            // so a tap during an animation acts on the old state.
            if (dropDrownLayout.getVisibility() == GONE) {
                showDropDown();
            } else {
                hideDropDown();
            }
        }

    };
    private void hideDropDown() {
        // Loads searchsdk_rotate_0, shortened to 100 ms and kept in its end pose by fillAfter. The
        // keyboard is hidden and the search box loses focus before the list slides up.
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotate_0);
        rotate.setFillAfter(true);
        rotate.setDuration(100);
        dropDown.startAnimation(rotate);
        KeyboardUtil.hideSoftKeyboard(search_layout );
        searchEditText.clearFocus();
        dropDrownLayout.startAnimation(slideUp);
        isExpanded = false;
    }

    public void showDropDown() {
        Animation rotatee = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotate_180);
        rotatee.setDuration(100);
        rotatee.setFillAfter(true);
        dropDown.startAnimation(rotatee);
        dropDrownLayout.startAnimation(slideDown);
        isExpanded = true;
        // A searchable list opens with an empty search box. Then, if the current selection is not
        // among the shown entries, for example after a narrowed list, its text is put back into
        // the box.
        if (isSearchable) {
            search_layout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
        }
        if (!dropDownList.contains(selectedItem))
            searchEditText.setText(selectedItem);
    }

    public void setChangeListener(EditTextOnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setChildClickListener(ChildClickListner childClickListener) {
        this.childClickListner = childClickListener;
    }

    public void highLightEditText(boolean highlight) {
        if (highlight) {
            // Tints the underline's background drawable blue when highlighted and grey otherwise,
            // using SRC_IN so the colour replaces the drawable's own.
            underLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.searchsdk_blue), PorterDuff.Mode.SRC_IN);
        } else {
            underLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.searchsdk_grey), PorterDuff.Mode.SRC_IN);
        }
    }
}
