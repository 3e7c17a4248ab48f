/*
 * Binds the settings screen layout to typed fields so callers can reach its views without repeated
 * lookups. Either inflate overload builds the view tree from R.layout.activity_setting and hands
 * it to bind. bind finds each required child by id in a fixed order, casts it to its widget type
 * and, once all are found, passes them to the private constructor. The first absent id stops the
 * lookups and becomes an exception naming that id, so a binding object exists only when every
 * field is set. The included header is wrapped in its own LayoutDetailHeaderBinding rather than
 * kept as a raw view.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot;
 * every field is final and set once in the constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ConstraintLayout instead of finding
   * it by id, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ConstraintLayout field is a child container found by its own id in bind, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clEventMarketing;

  @NonNull
  public final ConstraintLayout clEventNight;

  @NonNull
  public final ConstraintLayout clOrderPush;

  /**
   * Holds the binding object of the included header, built by passing the view found under
   * R.id.incHeader to LayoutDetailHeaderBinding.bind, so header children are reached through this
   * object rather than through the root.
   */
  @NonNull
  public final LayoutDetailHeaderBinding incHeader;

  /**
   * Each ImageView, LinearLayout and TextView field below is filled from the view whose id has the
   * same name; none can be null once a binding exists, because bind throws before construction if
   * any is missing.
   */
  @NonNull
  public final ImageView ivEventEmail;

  @NonNull
  public final ImageView ivEventMarketing;

  @NonNull
  public final ImageView ivEventNight;

  @NonNull
  public final ImageView ivEventPush;

  @NonNull
  public final ImageView ivEventSms;

  @NonNull
  public final ImageView ivOrderPush;

  @NonNull
  public final LinearLayout llDeviceNotificationOff;

  @NonNull
  public final LinearLayout llEventEmail;

  @NonNull
  public final LinearLayout llEventPush;

  @NonNull
  public final LinearLayout llEventSms;

  @NonNull
  public final TextView tvCacheDelete;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvEventEmail;

  @NonNull
  public final TextView tvEventMarketingSubtitle;

  @NonNull
  public final TextView tvEventMarketingTitle;

  @NonNull
  public final TextView tvEventNightSubtitle;

  @NonNull
  public final TextView tvEventNightTitle;

  @NonNull
  public final TextView tvEventPush;

  @NonNull
  public final TextView tvEventSms;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvLatestVersionInfo;

  @NonNull
  public final TextView tvOrderPushSubtitle;

  @NonNull
  public final TextView tvOrderPushTitle;

  @NonNull
  public final TextView tvSettingDevice;

  @NonNull
  public final TextView tvShoppingTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * The viewLine fields are typed as plain View, so bind stores whatever view carries each id
   * without a cast, and no class mismatch can arise for them.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so an instance can only come from bind or inflate, which have already located every
   * argument; the constructor checks nothing and only stores the references.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventMarketing, @NonNull ConstraintLayout clEventNight,
      @NonNull ConstraintLayout clOrderPush, @NonNull LayoutDetailHeaderBinding incHeader,
      @NonNull ImageView ivEventEmail, @NonNull ImageView ivEventMarketing,
      @NonNull ImageView ivEventNight, @NonNull ImageView ivEventPush, @NonNull ImageView ivEventSms,
      @NonNull ImageView ivOrderPush, @NonNull LinearLayout llDeviceNotificationOff,
      @NonNull LinearLayout llEventEmail, @NonNull LinearLayout llEventPush,
      @NonNull LinearLayout llEventSms, @NonNull TextView tvCacheDelete,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvEventEmail,
      @NonNull TextView tvEventMarketingSubtitle, @NonNull TextView tvEventMarketingTitle,
      @NonNull TextView tvEventNightSubtitle, @NonNull TextView tvEventNightTitle,
      @NonNull TextView tvEventPush, @NonNull TextView tvEventSms, @NonNull TextView tvEventTitle,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvLatestVersionInfo,
      @NonNull TextView tvOrderPushSubtitle, @NonNull TextView tvOrderPushTitle,
      @NonNull TextView tvSettingDevice, @NonNull TextView tvShoppingTitle,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersionTitle, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    this.rootView = rootView;
    this.clEventMarketing = clEventMarketing;
    this.clEventNight = clEventNight;
    this.clOrderPush = clOrderPush;
    this.incHeader = incHeader;
    this.ivEventEmail = ivEventEmail;
    this.ivEventMarketing = ivEventMarketing;
    this.ivEventNight = ivEventNight;
    this.ivEventPush = ivEventPush;
    this.ivEventSms = ivEventSms;
    this.ivOrderPush = ivOrderPush;
    this.llDeviceNotificationOff = llDeviceNotificationOff;
    this.llEventEmail = llEventEmail;
    this.llEventPush = llEventPush;
    this.llEventSms = llEventSms;
    this.tvCacheDelete = tvCacheDelete;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvEventEmail = tvEventEmail;
    this.tvEventMarketingSubtitle = tvEventMarketingSubtitle;
    this.tvEventMarketingTitle = tvEventMarketingTitle;
    this.tvEventNightSubtitle = tvEventNightSubtitle;
    this.tvEventNightTitle = tvEventNightTitle;
    this.tvEventPush = tvEventPush;
    this.tvEventSms = tvEventSms;
    this.tvEventTitle = tvEventTitle;
    this.tvLatestVersion = tvLatestVersion;
    this.tvLatestVersionInfo = tvLatestVersionInfo;
    this.tvOrderPushSubtitle = tvOrderPushSubtitle;
    this.tvOrderPushTitle = tvOrderPushTitle;
    this.tvSettingDevice = tvSettingDevice;
    this.tvShoppingTitle = tvShoppingTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionTitle = tvVersionTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the same root object on every call; no lookup is repeated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must place it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the root itself only when attachToParent is
   * true; attachToParent true with a null parent throws NullPointerException at addView. The
   * result goes through bind, so a layout lacking any required id fails here.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs because it casts that root to ConstraintLayout; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source. rootView must itself be a ConstraintLayout, otherwise
   * the cast at construction throws ClassCastException, and that happens only after all lookups
   * succeed. Each child must also have its declared class, or its own cast throws
   * ClassCastException at that step.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the message.
    int id;
    // Each step sets id first, then breaks out on null, in the order of the constructor's
    // parameters, so only the first absent view in this order is reported. Example: with
    // clEventNight and tvUpdate both missing, the break happens at clEventNight and the lookups
    // after it never run.
    missingId: {
      id = R.id.clEventMarketing;
      // ViewBindings.findChildViewById returns null when no matching child view is found, which is
      // what every null check here relies on.
      ConstraintLayout clEventMarketing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEventMarketing == null) {
        break missingId;
      }

      id = R.id.clEventNight;
      ConstraintLayout clEventNight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEventNight == null) {
        break missingId;
      }

      id = R.id.clOrderPush;
      ConstraintLayout clOrderPush = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrderPush == null) {
        break missingId;
      }

      id = R.id.incHeader;
      // Fetched as a plain View and checked for null before it is wrapped, so
      // LayoutDetailHeaderBinding.bind is never handed null from this method.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The header is bound mid-sequence, before ivEventEmail is looked up, so anything the nested
      // bind throws surfaces ahead of the checks on the later views.
      LayoutDetailHeaderBinding binding_incHeader = LayoutDetailHeaderBinding.bind(incHeader);

      id = R.id.ivEventEmail;
      ImageView ivEventEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventEmail == null) {
        break missingId;
      }

      id = R.id.ivEventMarketing;
      ImageView ivEventMarketing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventMarketing == null) {
        break missingId;
      }

      id = R.id.ivEventNight;
      ImageView ivEventNight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventNight == null) {
        break missingId;
      }

      id = R.id.ivEventPush;
      ImageView ivEventPush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventPush == null) {
        break missingId;
      }

      id = R.id.ivEventSms;
      ImageView ivEventSms = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventSms == null) {
        break missingId;
      }

      id = R.id.ivOrderPush;
      ImageView ivOrderPush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPush == null) {
        break missingId;
      }

      id = R.id.llDeviceNotificationOff;
      LinearLayout llDeviceNotificationOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNotificationOff == null) {
        break missingId;
      }

      id = R.id.llEventEmail;
      LinearLayout llEventEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEventEmail == null) {
        break missingId;
      }

      id = R.id.llEventPush;
      LinearLayout llEventPush = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEventPush == null) {
        break missingId;
      }

      id = R.id.llEventSms;
      LinearLayout llEventSms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEventSms == null) {
        break missingId;
      }

      id = R.id.tvCacheDelete;
      TextView tvCacheDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheDelete == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvEventEmail;
      TextView tvEventEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventEmail == null) {
        break missingId;
      }

      id = R.id.tvEventMarketingSubtitle;
      TextView tvEventMarketingSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventMarketingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEventMarketingTitle;
      TextView tvEventMarketingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventMarketingTitle == null) {
        break missingId;
      }

      id = R.id.tvEventNightSubtitle;
      TextView tvEventNightSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventNightSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEventNightTitle;
      TextView tvEventNightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventNightTitle == null) {
        break missingId;
      }

      id = R.id.tvEventPush;
      TextView tvEventPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventPush == null) {
        break missingId;
      }

      id = R.id.tvEventSms;
      TextView tvEventSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventSms == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvLatestVersion;
      TextView tvLatestVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tvLatestVersionInfo;
      TextView tvLatestVersionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderPushSubtitle;
      TextView tvOrderPushSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPushSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOrderPushTitle;
      TextView tvOrderPushTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPushTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingDevice;
      TextView tvSettingDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDevice == null) {
        break missingId;
      }

      id = R.id.tvShoppingTitle;
      TextView tvShoppingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // No cast is applied, so a view of any type with this id is accepted; only its absence
      // fails.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of the root happens here,
      // last.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clEventMarketing, clEventNight,
          clOrderPush, binding_incHeader, ivEventEmail, ivEventMarketing, ivEventNight, ivEventPush,
          ivEventSms, ivOrderPush, llDeviceNotificationOff, llEventEmail, llEventPush, llEventSms,
          tvCacheDelete, tvCurrentVersion, tvEventEmail, tvEventMarketingSubtitle,
          tvEventMarketingTitle, tvEventNightSubtitle, tvEventNightTitle, tvEventPush, tvEventSms,
          tvEventTitle, tvLatestVersion, tvLatestVersionInfo, tvOrderPushSubtitle, tvOrderPushTitle,
          tvSettingDevice, tvShoppingTitle, tvUpdate, tvVersionTitle, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.alnedex.halfclub:id/clEventNight". getResourceName throws Resources.NotFoundException
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a dedicated exception type,
    // so code catching layout failures must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
