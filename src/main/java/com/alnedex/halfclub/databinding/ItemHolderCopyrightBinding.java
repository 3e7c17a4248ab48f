/*
 * Holds typed references to the 32 required child views of the item_holder_copyright layout plus
 * its ConstraintLayout root, for code that fills or toggles these views without repeated lookups.
 * The inflate overloads build the view tree from that layout and hand the root to bind. bind looks
 * up every child by id in field order, stops at the first one not found and throws
 * NullPointerException naming it. Only when all 32 are present does it cast the root and call the
 * private constructor. The resulting object holds final references and keeps no other state.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderCopyrightBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; unlike the category bindings, no public field
   * aliases it, and the cast that produces it runs only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfoArrow;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llServiceRegister;

  @NonNull
  public final LinearLayout llTricycleInfo;

  @NonNull
  public final LinearLayout llTricycleInfoContent;

  @NonNull
  public final LinearLayout llTricycleInfoText;

  @NonNull
  public final RelativeLayout rlCompanyInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAffiliatedStoreInquiry;

  @NonNull
  public final TextView tvBusinessInfo;

  @NonNull
  public final TextView tvCeo;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvHostingService;

  @NonNull
  public final TextView tvOfficeIntroduce;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPersonalManagerInfo;

  @NonNull
  public final TextView tvRecruitInfo;

  @NonNull
  public final TextView tvServiceCheck;

  @NonNull
  public final TextView tvServiceIntroduce;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTricycleInfo;

  @NonNull
  public final TextView tvTricycleReservation;

  @NonNull
  public final TextView tvYouthProtectionPolicy;

  /**
   * This field and the seven View fields after it are typed as plain View. bind therefore accepts
   * any view class for their ids, and callers get only View methods on them, such as
   * setVisibility.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View verticalLine4;

  @NonNull
  public final View verticalLine5;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewVerticalLine1;

  @NonNull
  public final View viewVerticalLine2;

  /**
   * Parameters follow field declaration order, and bind passes its arguments in that same order.
   * Many neighbours share a type (17 TextViews, 8 Views, 5 LinearLayouts), so swapping two of one
   * type still compiles and assigns the wrong view. Adding a view means adding a field, a
   * parameter, an assignment and a lookup in bind.
   */
  private ItemHolderCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfoArrow, @NonNull LinearLayout llService,
      @NonNull LinearLayout llServiceRegister, @NonNull LinearLayout llTricycleInfo,
      @NonNull LinearLayout llTricycleInfoContent, @NonNull LinearLayout llTricycleInfoText,
      @NonNull RelativeLayout rlCompanyInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvAffiliatedStoreInquiry, @NonNull TextView tvBusinessInfo,
      @NonNull TextView tvCeo, @NonNull TextView tvCustomerService,
      @NonNull TextView tvHostingService, @NonNull TextView tvOfficeIntroduce,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvPersonalManagerInfo,
      @NonNull TextView tvRecruitInfo, @NonNull TextView tvServiceCheck,
      @NonNull TextView tvServiceIntroduce, @NonNull TextView tvSign, @NonNull TextView tvTerms,
      @NonNull TextView tvTricycleInfo, @NonNull TextView tvTricycleReservation,
      @NonNull TextView tvYouthProtectionPolicy, @NonNull View verticalLine1,
      @NonNull View verticalLine2, @NonNull View verticalLine3, @NonNull View verticalLine4,
      @NonNull View verticalLine5, @NonNull View viewLine, @NonNull View viewVerticalLine1,
      @NonNull View viewVerticalLine2) {
    this.rootView = rootView;
    this.ivInfoArrow = ivInfoArrow;
    this.llService = llService;
    this.llServiceRegister = llServiceRegister;
    this.llTricycleInfo = llTricycleInfo;
    this.llTricycleInfoContent = llTricycleInfoContent;
    this.llTricycleInfoText = llTricycleInfoText;
    this.rlCompanyInfo = rlCompanyInfo;
    this.tvAddress = tvAddress;
    this.tvAffiliatedStoreInquiry = tvAffiliatedStoreInquiry;
    this.tvBusinessInfo = tvBusinessInfo;
    this.tvCeo = tvCeo;
    this.tvCustomerService = tvCustomerService;
    this.tvHostingService = tvHostingService;
    this.tvOfficeIntroduce = tvOfficeIntroduce;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPersonalManagerInfo = tvPersonalManagerInfo;
    this.tvRecruitInfo = tvRecruitInfo;
    this.tvServiceCheck = tvServiceCheck;
    this.tvServiceIntroduce = tvServiceIntroduce;
    this.tvSign = tvSign;
    this.tvTerms = tvTerms;
    this.tvTricycleInfo = tvTricycleInfo;
    this.tvTricycleReservation = tvTricycleReservation;
    this.tvYouthProtectionPolicy = tvYouthProtectionPolicy;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
    this.verticalLine5 = verticalLine5;
    this.viewLine = viewLine;
    this.viewVerticalLine1 = viewVerticalLine1;
    this.viewVerticalLine2 = viewVerticalLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received and cast to ConstraintLayout; this is the view to add to
    // a container or hand to any caller that needs the whole tree.
    return rootView;
  }

  @NonNull
  public static ItemHolderCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // comes back without them until it is added somewhere; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root instead of parent, and
    // bind needs that root. parent still supplies layout params for the root. Attaching is then
    // done by addView, so a true attachToParent with a null parent throws NullPointerException at
    // that call.
    View root = inflater.inflate(R.layout.item_holder_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemHolderCopyrightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Unlike the category bindings, nothing casts the root before the lookups. A root that is not
    // a ConstraintLayout passes every check and fails with ClassCastException only at the
    // constructor call.
    missingId: {
      id = R.id.ivInfoArrow;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // of another class throws ClassCastException instead of taking the missing-view path. A null
      // result means no view with this id was found under rootView.
      ImageView ivInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoArrow == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.llServiceRegister;
      LinearLayout llServiceRegister = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRegister == null) {
        break missingId;
      }

      id = R.id.llTricycleInfo;
      LinearLayout llTricycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTricycleInfo == null) {
        break missingId;
      }

      id = R.id.llTricycleInfoContent;
      LinearLayout llTricycleInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llTricycleInfoContent == null) {
        break missingId;
      }

      id = R.id.llTricycleInfoText;
      LinearLayout llTricycleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (llTricycleInfoText == null) {
        break missingId;
      }

      id = R.id.rlCompanyInfo;
      // rlCompanyInfo is the only RelativeLayout, so changing its class in the layout breaks this
      // assignment's cast rather than tripping the null check.
      RelativeLayout rlCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      // From here, 17 TextView lookups follow in alphabetical order of id name, matching the field
      // order. A missing tvAddress is reported before any later TextView is searched.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAffiliatedStoreInquiry;
      TextView tvAffiliatedStoreInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliatedStoreInquiry == null) {
        break missingId;
      }

      id = R.id.tvBusinessInfo;
      TextView tvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessInfo == null) {
        break missingId;
      }

      id = R.id.tvCeo;
      TextView tvCeo = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvHostingService;
      TextView tvHostingService = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingService == null) {
        break missingId;
      }

      id = R.id.tvOfficeIntroduce;
      TextView tvOfficeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeIntroduce == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfo;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tvPersonalManagerInfo;
      TextView tvPersonalManagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalManagerInfo == null) {
        break missingId;
      }

      id = R.id.tvRecruitInfo;
      TextView tvRecruitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitInfo == null) {
        break missingId;
      }

      id = R.id.tvServiceCheck;
      TextView tvServiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCheck == null) {
        break missingId;
      }

      id = R.id.tvServiceIntroduce;
      TextView tvServiceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceIntroduce == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTricycleInfo;
      TextView tvTricycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTricycleInfo == null) {
        break missingId;
      }

      id = R.id.tvTricycleReservation;
      TextView tvTricycleReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvTricycleReservation == null) {
        break missingId;
      }

      id = R.id.tvYouthProtectionPolicy;
      TextView tvYouthProtectionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvYouthProtectionPolicy == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      // This lookup is declared as View, so any widget with this id is accepted, and only its
      // absence triggers the missing-view path.
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.verticalLine4;
      View verticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine4 == null) {
        break missingId;
      }

      id = R.id.verticalLine5;
      View verticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine5 == null) {
        break missingId;
      }

      // Lookups keep alphabetical id order, so viewLine is checked after verticalLine5 and before
      // viewVerticalLine1. For example, with both verticalLine3 and viewLine missing, only
      // verticalLine3 is reported.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine1;
      View viewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine2;
      // This is the last check; passing it means all 32 required children exist and the binding
      // can be built.
      View viewVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine2 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, and this same reference is what getRoot later
      // returns.
      return new ItemHolderCopyrightBinding((ConstraintLayout) rootView, ivInfoArrow, llService,
          llServiceRegister, llTricycleInfo, llTricycleInfoContent, llTricycleInfoText,
          rlCompanyInfo, tvAddress, tvAffiliatedStoreInquiry, tvBusinessInfo, tvCeo,
          tvCustomerService, tvHostingService, tvOfficeIntroduce, tvPersonalInfo,
          tvPersonalManagerInfo, tvRecruitInfo, tvServiceCheck, tvServiceIntroduce, tvSign, tvTerms,
          tvTricycleInfo, tvTricycleReservation, tvYouthProtectionPolicy, verticalLine1,
          verticalLine2, verticalLine3, verticalLine4, verticalLine5, viewLine, viewVerticalLine1,
          viewVerticalLine2);
    }
    // getResourceName returns "package:type/entry", e.g. "com.alnedex.halfclub:id/tvSign". An id
    // unknown to these resources throws Resources.NotFoundException before the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one id even when several views are missing, so fixing the layout may
    // surface the next missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
