/*
 * Wraps the dialog_custom layout so callers reach its title, content and button text views through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind, which finds each required child by id, stops at the first one absent, and hands the
 * references to the private constructor. The root LinearLayout is exposed both through getRoot and
 * as clDialog.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * anything done to one is done to the other.
   */
  @NonNull
  public final LinearLayout clDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSingleContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clDialog,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvSingleContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvSingleContent = tvSingleContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: with a null parent the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent, when given, only supplies layout params,
    // and attaching happens separately below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout clDialog = (LinearLayout) rootView;

    // id is assigned before every lookup so that after a break it still names the view not found;
    // lookups run in the listed order, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSingleContent;
      TextView tvSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomBinding((LinearLayout) rootView, clDialog, tvCancel, tvContent, tvOk,
          tvSingleContent, tvTitle);
    }
    // Reached only through a break, for example when the layout lacks tvOk, whose resource name
    // then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
