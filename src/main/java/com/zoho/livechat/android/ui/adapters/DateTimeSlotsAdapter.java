/*
 * Shows a list of dates, each with a four-column grid of selectable times, and tracks one chosen
 * slot across all dates. The outer adapter binds each WidgetDateTimeSlots entry by giving its
 * nested RecyclerView a fresh TimeSlotAdapter. All inner adapters share the outer selection field,
 * which holds date + " " + time, or an empty string when nothing is chosen. A tap updates
 * selection and then rebinds the whole outer list, so every grid repaints from that one value.
 * Callers read the result through getSelection.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.WidgetDateTimeSlots;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class DateTimeSlotsAdapter extends RecyclerView.Adapter<DateTimeSlotsAdapter.DateTimeSlotViewHolder> {

  private ArrayList<WidgetDateTimeSlots> dateTimeSlots;
  /**
   * Empty means no slot is chosen. Otherwise it holds the date and time joined by one space, the
   * same key TimeSlotAdapter compares against.
   */
  private String selection = "";

  public DateTimeSlotsAdapter(ArrayList dateTimeSlots) {
    this.dateTimeSlots = dateTimeSlots;
  }

  @Override
  public DateTimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timeslot, parent, false);
    DateTimeSlotViewHolder dialogViewHolder = new DateTimeSlotViewHolder(view);
    return dialogViewHolder;
  }

  @Override
  public void onBindViewHolder(DateTimeSlotViewHolder holder, int position) {
    WidgetDateTimeSlots data = dateTimeSlots.get(position);
    holder.slotTitleView.setText(data.getDate());

    // A new inner adapter is built on every bind, so repainting a date's grid after a selection
    // change only needs its outer row rebound.
    TimeSlotAdapter slotAdapter = new TimeSlotAdapter(data.getDate(), data.getTimes());
    // Each holder owns its GridLayoutManager, so a reused holder reattaches the same manager to
    // the same RecyclerView and never shares one across rows.
    holder.slotsLayout.setLayoutManager(holder.gridLayoutManager);
    holder.slotsLayout.setAdapter(slotAdapter);
  }

  @Override
  public int getItemCount() {
    return dateTimeSlots == null ? 0 : dateTimeSlots.size();
  }

  /**
   * For date D and time T this returns "D T", or an empty string when nothing is selected or the
   * last tap deselected the slot.
   */
  public String getSelection() {
    return selection;
  }

  class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    ArrayList times;
    String date;

    TimeSlotAdapter(String date, ArrayList times) {
      this.date = date;
      this.times = times;
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timeslot_times, parent, false);
      TimeSlotViewHolder timeSlotViewHolder = new TimeSlotViewHolder(view);
      return timeSlotViewHolder;
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
      // Time entries are untyped, so each goes through LiveChatUtil.getString before being shown
      // and used in the key.
      String time = LiveChatUtil.getString(times.get(position));
      holder.timeslotTextView.setText(time);

      // The highlight comes from the shared selection, not from holder state, so a recycled holder
      // never keeps a stale highlight.
      if (!selection.equals(date + " " + time)) {
        ViewCompat.setBackground(holder.parentView, getUnSelectedShape());
        holder.timeslotTextView.setTextColor(Color.parseColor("#212121"));
      } else {
        ViewCompat.setBackground(holder.parentView, getSelectedShape(holder.itemView.getContext()));
        holder.timeslotTextView.setTextColor(Color.WHITE);
      }

      holder.timeslotView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tapping the selected slot clears the selection; tapping any other slot replaces it.
          // Example: with selection "D T", tapping T under D gives "", while tapping U under E
          // gives "E U" and the rebind below unhighlights T.
          if (selection.equals(date + " " + time)) {
            selection = "";
            ViewCompat.setBackground(holder.parentView, getUnSelectedShape());
            holder.timeslotTextView.setTextColor(Color.parseColor("#212121"));
          } else {
            selection = date + " " + time;
            ViewCompat.setBackground(holder.parentView, getSelectedShape(holder.itemView.getContext()));
            holder.timeslotTextView.setTextColor(Color.WHITE);
          }
          // Rebind every date so a previous selection under another date is cleared
          DateTimeSlotsAdapter.this.notifyDataSetChanged();
        }
      });
    }

    @Override
    public int getItemCount() {
      return times == null ? 0 : times.size();
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder {
      LinearLayout parentView;
      RelativeLayout timeslotView;
      TextView timeslotTextView;

      TimeSlotViewHolder(View itemView) {
        super(itemView);
        parentView = itemView.findViewById(R.id.siq_timeslot_parent);
        timeslotView = itemView.findViewById(R.id.siq_timeslot_view);
        timeslotTextView = itemView.findViewById(R.id.siq_timeslot_text);
        timeslotTextView.setTextColor(Color.parseColor("#212121"));
      }
    }

    /**
     * Builds a new drawable on each call, so no shape is shared between views. The shape is a
     * 4dp-rounded fill with a 1dp outline.
     */
    private GradientDrawable getUnSelectedShape() {
      GradientDrawable shape = new GradientDrawable();
      shape.setCornerRadius(DeviceConfig.dpToPx(4.0F));
      shape.setStroke(DeviceConfig.dpToPx(1.0F), Color.parseColor("#1e000000"));
      shape.setColor(Color.parseColor("#0c000000"));
      return shape;
    }

    private GradientDrawable getSelectedShape(Context context) {
      GradientDrawable shape = new GradientDrawable();
      shape.setCornerRadius(DeviceConfig.dpToPx(4.0F));
      shape.setColor(ResourceUtil.fetchPrimaryColor(context));
      return shape;
    }
  }

  class DateTimeSlotViewHolder extends RecyclerView.ViewHolder {
    TextView slotTitleView;
    RecyclerView slotsLayout;
    GridLayoutManager gridLayoutManager;

    DateTimeSlotViewHolder(View itemView) {
      super(itemView);
      slotTitleView = itemView.findViewById(R.id.siq_timeslot_title);
      slotTitleView.setTypeface(DeviceConfig.getMediumFont());
      slotsLayout = itemView.findViewById(R.id.siq_timeslot_slot_layout);
      // Four columns per row; for example, nine times under one date fill three rows of 4, 4 and
      // 1.
      gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
    }
  }
}
