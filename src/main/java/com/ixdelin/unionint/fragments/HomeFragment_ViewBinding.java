/*
 * Connects HomeFragment's annotated view fields to the views of its inflated layout and later
 * clears them. ButterKnife.bind builds this class, and the constructor looks each field's view up
 * in source by id. findRequiredViewAsType throws an exception naming the field when a view is
 * missing or of the wrong type. unbind nulls every field so the fragment stops holding the old
 * view tree.
 */
package com.ixdelin.unionint.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each id here must match the one in the field's @BindView annotation in HomeFragment and a
    // view in fragment_home. Adding a bound field means adding a line here and one in unbind.
    target.imageViewCompanyImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyImg, "field 'imageViewCompanyImg'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
    target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
    target.textViewCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyWebsite, "field 'textViewCompanyWebsite'", TextView.class);
    target.imageViewHeadImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyHead, "field 'imageViewHeadImg'", ImageView.class);
    target.textViewHeadName = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadName, "field 'textViewHeadName'", TextView.class);
    target.textViewHeadDesignation = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadDesignation, "field 'textViewHeadDesignation'", TextView.class);
    target.textViewAboutCompany = Utils.findRequiredViewAsType(source, R.id.txt_Home_AboutCompany, "field 'textViewAboutCompany'", TextView.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg, "field 'btnMsg'", Button.class);
    target.buttonStopAutoSMS = Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg_stop, "field 'buttonStopAutoSMS'", Button.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyImg = null;
    target.textViewCompanyName = null;
    target.textViewCompanyAddress = null;
    target.textViewCompanyPhone = null;
    target.textViewCompanyWebsite = null;
    target.imageViewHeadImg = null;
    target.textViewHeadName = null;
    target.textViewHeadDesignation = null;
    target.textViewAboutCompany = null;
    target.btnMsg = null;
    target.buttonStopAutoSMS = null;
  }
}
