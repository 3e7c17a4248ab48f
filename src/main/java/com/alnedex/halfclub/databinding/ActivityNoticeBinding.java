/*
 * Holds typed references to the views of the activity_notice layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands the root to bind. bind finds ten required
 * children by id, wraps the included header in its own binding, and throws a NullPointerException
 * naming the first id it cannot find. A binding is therefore only returned with every field set,
 * and the fields never change after the private constructor.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included header layout, not the raw included view.
   */
  @NonNull
  public final LayoutDetailHeaderBinding incHeader;

  @NonNull
  public final LinearLayout llHeaderSetting;

  @NonNull
  public final LinearLayout llNoticeEmpty;

  @NonNull
  public final LinearLayout llNoticePushOff;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TextView tvPushSetting;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabEvent;

  @NonNull
  public final TextView tvTabOrder;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDetailHeaderBinding incHeader, @NonNull LinearLayout llHeaderSetting,
      @NonNull LinearLayout llNoticeEmpty, @NonNull LinearLayout llNoticePushOff,
      @NonNull LinearLayout llTab, @NonNull RecyclerView rvNotice,
      @NonNull TextView tvPushSetting, @NonNull TextView tvTabAll, @NonNull TextView tvTabEvent,
      @NonNull TextView tvTabOrder) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.llHeaderSetting = llHeaderSetting;
    this.llNoticeEmpty = llNoticeEmpty;
    this.llNoticePushOff = llNoticePushOff;
    this.llTab = llTab;
    this.rvNotice = rvNotice;
    this.tvPushSetting = tvPushSetting;
    this.tvTabAll = tvTabAll;
    this.tvTabEvent = tvTabEvent;
    this.tvTabOrder = tvTabOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // supplied parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so when a check breaks out of the block, id names the view
    // that was absent; if ll_tab is missing, for instance, the message reports ll_tab even though
    // the header and earlier views were found.
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The header's own bind may throw for a view missing inside the included layout, before
      // later ids here are checked.
      LayoutDetailHeaderBinding binding_incHeader = LayoutDetailHeaderBinding.bind(incHeader);

      id = R.id.ll_header_setting;
      LinearLayout llHeaderSetting = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderSetting == null) {
        break missingId;
      }

      id = R.id.ll_notice_empty;
      LinearLayout llNoticeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeEmpty == null) {
        break missingId;
      }

      id = R.id.ll_notice_push_off;
      LinearLayout llNoticePushOff = ViewBindings.findChildViewById(rootView, id);
      if (llNoticePushOff == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_tab_all;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tv_tab_event;
      TextView tvTabEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEvent == null) {
        break missingId;
      }

      id = R.id.tv_tab_order;
      TextView tvTabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOrder == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException after all lookups succeed.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, binding_incHeader,
          llHeaderSetting, llNoticeEmpty, llNoticePushOff, llTab, rvNotice, tvPushSetting,
          tvTabAll, tvTabEvent, tvTabOrder);
    }
    // Only reached through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
