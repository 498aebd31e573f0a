/*
 * Lists attachment options, each a title with an icon in one fixed tint, and reports the tapped
 * row's position through DialogClickListener. Options are appended with add and the listener is
 * set with setDialogClickListener. Both should happen before rows are bound: add does not notify
 * the adapter, and a click handler is attached only if a listener exists at bind time.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQAttachmentDialog;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;

public class AttachmentDialogAdapter extends RecyclerView.Adapter<AttachmentDialogAdapter.AttachmentDialogViewHolder> {

  private ArrayList<SalesIQAttachmentDialog> items = new ArrayList<>();
  private DialogClickListener clickListener;

  @Override
  public AttachmentDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_attachment_dialog, parent, false);
    AttachmentDialogViewHolder dialogViewHolder = new AttachmentDialogViewHolder(view);
    return dialogViewHolder;
  }

  @Override
  public void onBindViewHolder(AttachmentDialogViewHolder holder, int position) {
    SalesIQAttachmentDialog data = items.get(position);
    holder.titleView.setText(data.getTitle());
    // changeDrawableColor recolors the icon resource with one fixed color, so every option shares
    // the same tint whatever its drawable.
    holder.iconView.setImageDrawable(LiveChatUtil.changeDrawableColor(holder.itemView.getContext(), data.getIconResID(), Color.parseColor("#99252b2e")));
    if (clickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition is read at click time, so the index reflects the row's current
          // place. The caller maps it back to the item it added at that index.
          clickListener.onItemClick(holder.getAdapterPosition());
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  class AttachmentDialogViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView titleView;

    public AttachmentDialogViewHolder(View itemView) {
      super(itemView);
      iconView = itemView.findViewById(R.id.siq_attachment_dialog_image);
      titleView = itemView.findViewById(R.id.siq_attachment_dialog_text);
      // The font is set once per created holder, not on each bind.
      titleView.setTypeface(DeviceConfig.getRegularFont());
    }
  }

  public void add(SalesIQAttachmentDialog item) {
    this.items.add(item);
  }

  public void setDialogClickListener(DialogClickListener dialogListener) {
    this.clickListener = dialogListener;
  }

  public interface DialogClickListener {
    void onItemClick(int index);
  }
}
