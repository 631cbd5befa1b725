/*
 * Connects DialogWeight's layout to the dialog. The constructor finds each view under source by id
 * and assigns the five unit labels and the two edit fields to the target's fields. Clicks on the
 * labels and on both buttons go to target.onClick, which tells them apart by view id. This object
 * also keeps the views that got a listener. It runs inside ButterKnife.bind in DialogWeight.l0, so
 * the fields are filled before C0 reads them.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogWeight_ViewBinding implements Unbinder {
    /**
     * Each of these holds a view that received a click listener; the two edit fields get no
     * listener, so they have no entry here.
     */
    public View viewTxtKg;

    public View viewTxtLbs;

    public View viewTxtInc;

    public View viewTxtCm;

    public View viewTxtFt;

    public View viewBtnEnterWeight;

    public View viewBtnCancelWeight;

    public DialogWeight_ViewBinding(final DialogWeight target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
        target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
        viewTxtKg = view;
        // Every listener passes the clicked view on unchanged, so one onClick switch serves all
        // seven clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
        target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        viewTxtLbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
        target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
        viewTxtInc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
        target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
        viewTxtCm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
        target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
        viewTxtFt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The weight and height fields are looked up and typed as EditText but get no listener;
        // their text is read only when the enter button is clicked.
        target.edtWeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
        target.edtHeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
        // The two buttons have no field in DialogWeight; only their click routing is set up.
        view = Utils.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
        viewBtnEnterWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
        viewBtnCancelWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is removed before its reference is dropped, in the form of the other
        // generated bindings.
        viewTxtKg.setOnClickListener(null);
        viewTxtKg = null;
        viewTxtLbs.setOnClickListener(null);
        viewTxtLbs = null;
        viewTxtInc.setOnClickListener(null);
        viewTxtInc = null;
        viewTxtCm.setOnClickListener(null);
        viewTxtCm = null;
        viewTxtFt.setOnClickListener(null);
        viewTxtFt = null;
        viewBtnEnterWeight.setOnClickListener(null);
        viewBtnEnterWeight = null;
        viewBtnCancelWeight.setOnClickListener(null);
        viewBtnCancelWeight = null;
    }
}
