/*
 * Links the fragment to its inflated layout: each required view is found by id in the root, cast
 * to its declared type and stored in the matching BMIFragment field. Clickable views get a
 * debouncing listener that forwards to target.onClick, and are also kept in this object's fields
 * so unbind can detach those listeners later. The constructor needs a layout that contains every
 * id, and unbind undoes only the listener wiring.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.BMIView;

public class BMIFragment_ViewBinding implements Unbinder {
    /**
     * Each of these fields keeps a clickable view only so unbind can remove its listener.
     */
    public View txtKgView;

    public View txtLbsView;

    public View txtCmView;

    public View txtIncView;

    public View txtFtView;

    public View edtWeightView;

    public View edtHeightView;

    public View txtEditView;

    public BMIFragment_ViewBinding(final BMIFragment target, View source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails the same way when the view is not of the expected class.
        target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"), R.id.bmiView, "field 'bmiView'", BMIView.class);
        target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"), R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
        // One lookup serves both the mKg field and its click listener, so the same view instance
        // is stored and wired.
        view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
        target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
        txtKgView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
        target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        txtLbsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
        target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
        txtIncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
        target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
        txtCmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
        target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
        txtFtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only assigned, so unbind has nothing to release for
        // them.
        target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"), R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onClick'");
        target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
        edtWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onClick'");
        target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
        edtHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // txt_edit has no field in the fragment; it is looked up only to attach the click handler,
        // which onClick treats like the two edit fields.
        view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onClick'");
        txtEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is removed before its reference is dropped; a second call would
        // dereference a null field, so unbind must run at most once.
        txtKgView.setOnClickListener(null);
        txtKgView = null;
        txtLbsView.setOnClickListener(null);
        txtLbsView = null;
        txtIncView.setOnClickListener(null);
        txtIncView = null;
        txtCmView.setOnClickListener(null);
        txtCmView = null;
        txtFtView.setOnClickListener(null);
        txtFtView = null;
        edtWeightView.setOnClickListener(null);
        edtWeightView = null;
        edtHeightView.setOnClickListener(null);
        edtHeightView = null;
        txtEditView.setOnClickListener(null);
        txtEditView = null;
    }
}
