/*
 * Shows a selected string in a header and, on tapping the header or arrow, animates open a panel
 * listing every string from setList, with a search box that filters the rows once the list has
 * more than eight items. The list, selected_item, defaultPos and isExpanded are shared by every
 * path: setList, setDefaultposition and setClick change the selection, showDropDown and
 * onTextChanged redraw rows through setFoldersList, and a tapped row goes through findPosition and
 * setClick to the ChildClickListner before hideDropDown collapses the panel. Call setList before
 * setChildClickListner, since the latter immediately reports the item at defaultPos.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.searchsdk.view.filter.DropDownListener;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends RelativeLayout implements TextWatcher {

    private LinearLayout layout_2, dropDrownLayout;
    private TextView title;
    private List<String> list;
    private ImageView dropDown;
    private Context context;
    private ChildClickListner childClickListner;
    /**
     * Text of the current choice; setFoldersList compares each row against it to pick that row's
     * color.
     */
    private String selected_item;
    private RelativeLayout search_layout, titleLayout;
    private boolean isSearchable;
    /**
     * Index into list of the current choice; showDropDown restores the header from it and
     * setChildClickListner reports it.
     */
    private int defaultPos = 0;
    public EditText searchEditText;
    private Animation slideDown, slideUp;
    private DropDownListener dropDownListener;
    /**
     * Set as soon as an expand or collapse starts, so it can differ from the panel's visibility
     * while a slide is still running.
     */
    private boolean isExpanded = false;
    private View underLine;

    public boolean isExpanded() {
        return isExpanded;
    }

    public SearchableSpinner(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.searchsdk_searchable_spinner, this);
        searchEditText = (EditText) findViewById(R.id.edit_text);
        layout_2 = (LinearLayout) findViewById(R.id.linear_layout);
        dropDrownLayout = (LinearLayout) findViewById(R.id.drop_dow_layout);
        title = (TextView) findViewById(R.id.title);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        dropDown = (ImageView) findViewById(R.id.drop_down);
        underLine = findViewById(R.id.underline);
        searchEditText.addTextChangedListener(this);

        // The panel becomes VISIBLE only when this animation ends.
        slideDown = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_out);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropDrownLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Ending this animation sets the panel to GONE, which is what lets the next header tap
        // expand it again.
        slideUp = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_in);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropDrownLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts collapsed; dropDownListener is still null here, so only the animations and
        // keyboard handling run.
        hideDropDown();
    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
        // More than eight entries turns on the search box: 9 items shows it, 8 hides it.
        if (list.size() > 8) {
            isSearchable = true;
            search_layout.setVisibility(VISIBLE);
        } else {
            isSearchable = false;
            search_layout.setVisibility(GONE);
        }
        hideDropDown();

        // An empty list selects nothing and attaches no click listeners here.
        if (list.size() > 0) {
            // Every new list resets the selection to its first item.
            setDefaultposition(0);
            // dropdown click and title layout click..

            titleLayout.setOnClickListener(dropDownClickListener);
            dropDown.setOnClickListener(dropDownClickListener);
        }
    }

    View.OnClickListener dropDownClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Chooses by the panel's visibility, which only changes when a slide animation
            // finishes.
            if (dropDrownLayout.getVisibility() == GONE) {
                showDropDown();
            } else {
                hideDropDown();
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = searchEditText.getText().toString().toLowerCase();

        List<String> temp = new ArrayList<String>();
        // An empty query restores the full list with no highlighted substring.
        if (text.isEmpty()) {
            setFoldersList(list, null);
        } else {
            // Keeps the original order; temp only decides which rows are drawn, and indices are
            // recovered later by findPosition.
            for (String item : list) {
                if (item.toLowerCase().contains(text)) {
                    temp.add(item);
                }
            }
            setFoldersList(temp, text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Opens the drop-down when passed true and collapses it when passed false.
     */
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            showDropDown();
        } else {
            hideDropDown();
        }
    }

    public void setDefaultposition(int pos) {
        // Negative positions are ignored and leave defaultPos unchanged.
        if (pos >= 0) {
            defaultPos = pos;
            // With a list of 3 and pos 5, defaultPos is first set to 5, then the fallback call
            // below resets it to 0 and shows the first item; a null list only stores pos.
            if (list != null && list.size() > pos) {
                String title = list.get(pos);
                selected_item = title;
                this.title.setText(title);
            } else if (list != null && list.size() > 0) {// fall back to the first item
                setDefaultposition(0);
            }
        }
    }

    public void setDefaultposition(String key) {
        // indexOf matches with equals and takes the first occurrence; an absent key changes
        // nothing.
        int pos = list.indexOf(key);
        if (pos >= 0) {
            setDefaultposition(pos);
        }
    }

    private void setFoldersList(final List<String> repoAndFolderList, String text) {

        // Rows are rebuilt from scratch on every call, one inflated item per string.
        layout_2.removeAllViews();

        for (final String name : repoAndFolderList) {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_list_view_item, null);
            TextView textView = (TextView) view.findViewById(R.id.name);
            textView.setText(name);
            // The chosen item keeps the clickable color and is not highlighted even when it
            // matches the query.
            if (name.equals(selected_item)) {
                textView.setTextColor(context.getResources().getColor(R.color.searchsdk_clickable_text_color));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
                if (text != null && !text.isEmpty()) {
                    Highlighter.highlightAutoSuggestions(name, text, textView);
                }
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick(findPosition(name));
                }
            });
            layout_2.addView(view);
        }

    }

    public void setClick(int pos) {
        // Out-of-range positions or a null list do nothing, not even a listener callback.
        if (list != null && pos >= 0 && list.size() > pos) {
            // The listener is told before the header text and selection are updated.
            childClickListner.onClick(pos, list.get(pos));
            defaultPos = pos;
            String title = list.get(pos);
            selected_item = title;
            this.title.setText(title);
            hideDropDown();
        }
    }

    private int findPosition(String name) {
        // Returns the index of the first equal string; duplicates all map to the first, and a name
        // not found yields 0.
        int pos = 0;
        int tempCounter = 0;
        for (String temp : list) {
            if (temp.equals(name)) {
                pos = tempCounter;
                break;
            }
            tempCounter++;
        }
        return pos;
    }

    private void hideDropDown() {
        Animation start = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotate_0);
        // fillAfter keeps the arrow at its final rotation after the 100 ms animation instead of
        // snapping back.
        start.setFillAfter(true);
        start.setDuration(100);
        dropDown.startAnimation(start);
        // Hides the keyboard and drops focus so closing the panel also ends any search typing.
        KeyboardUtil.hideSoftKeyboard(search_layout);
        searchEditText.clearFocus();

        dropDrownLayout.startAnimation(slideUp);
        isExpanded = false;

        if(dropDownListener != null){
            dropDownListener.onHide();
        }
    }

    public void showDropDown() {
        Animation start = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotate_180);
        start.setDuration(100);
        start.setFillAfter(true);
        dropDown.startAnimation(start);

        // Restores the header to the item at defaultPos and redraws the full, unfiltered list
        // before the slide starts.
        if (list != null && list.size() > defaultPos) {
            title.setText(list.get(defaultPos));
            setFoldersList(list, null);
        }
        dropDrownLayout.startAnimation(slideDown);
        isExpanded = true;

        if (isSearchable) {
            search_layout.setVisibility(VISIBLE);
            // Clearing the box fires onTextChanged with empty text, which redraws the full list
            // again and discards any earlier query.
            searchEditText.setText("");
        }

        if(dropDownListener != null){
            dropDownListener.onShow();
        }
    }


    public void setChildClickListner(ChildClickListner childClickListner) {
        this.childClickListner = childClickListner;
        // Setting a listener immediately delivers the current choice through setClick, which also
        // collapses the panel.
        if (defaultPos >= 0) {
            setClick(defaultPos);
        }
    }

    public void setChildClickListner(ChildClickListner childClickListner, boolean isClicked) {
        this.childClickListner = childClickListner;
        // Same as the one-argument version, but the current choice is delivered only when
        // isClicked is true.
        if (defaultPos >= 0 && isClicked) {
            setClick(defaultPos);
        }
    }

    public void highLightEditText(boolean isHighlight){
        if(isHighlight){
            // Tints the underline's background blue or grey; SRC_IN keeps its shape and replaces
            // only its color.
            underLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.searchsdk_blue), PorterDuff.Mode.SRC_IN);
        }else{
            underLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.searchsdk_grey), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setOnDropDownListener(DropDownListener listener){
        dropDownListener = listener;
    }
}
