/*
 * Shows the user's stored weight and height in their chosen units, highlights the selected unit
 * buttons, and feeds the metric values into BMIView to show its body description and BMI figure.
 * Unit buttons write the new unit to PreferenceHelper and then rebuild the display through
 * updateViews; weight-unit changes also notify a UnitChangeListener taken from the attaching
 * context. The edit targets open DialogWeight instead of changing anything directly.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.BMIView;
import com.talnotec.yoga.yogadaily.customui.DialogWeight;

import androidx.fragment.app.Fragment;

import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

@SuppressLint("NonConstantResourceId")
public class BMIFragment extends Fragment {

    @BindView(R.id.txt_status_bmi)
    public TextView mBmiStatus;
    @BindView(R.id.txt_kg)
    public TextView mKg;
    @BindView(R.id.txt_lbs)
    public TextView mLbs;
    @BindView(R.id.txt_inc)
    public TextView mInc;
    @BindView(R.id.txt_cm)
    public TextView mCm;
    @BindView(R.id.txt_ft)
    public TextView mFt;
    @BindView(R.id.txt_bmi_cal)
    public TextView mBmiCal;
    @BindView(R.id.bmiView)
    public BMIView bmiView;
    @BindView(R.id.edt_weight)
    public TextView edtWeight;
    @BindView(R.id.edt_height)
    public TextView edtHeight;
    public DialogWeight weightDialog;
    public PreferenceHelper bmiHelper;

    /**
     * Set in onAttach only when the context implements UnitChangeListener and cleared in onDetach, so it may
     * be null and every call checks it first.
     */
    public UnitChangeListener listener;

    public interface UnitChangeListener {
        void onUnitChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The helper created in updateViews is the one onClick uses, so this first call must
        // happen before any click is handled.
        updateViews();
    }

    @SuppressLint("DefaultLocale")
    public void updateViews() {
        // A fresh helper is built on every refresh and kept in bmiHelper for onClick.
        bmiHelper = new PreferenceHelper(requireContext());
        if (bmiHelper.isWeightInKg()) {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }
        // Height unit codes: 0 highlights centimeters, 1 feet, 2 inches, matching the codes
        // onClick writes; any other code leaves the three backgrounds unchanged.
        switch (bmiHelper.getHeightUnit()) {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);

                break;
            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;
            case 2:

                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
        }
        // One decimal place followed by the unit name, underlined over its whole length.
        String weight = String.format("%.1f %s", bmiHelper.getWeightInUnit(), bmiHelper.getWeightUnitName());
        SpannableString content = new SpannableString(weight);
        content.setSpan(new UnderlineSpan(), 0, weight.length(), 0);
        edtWeight.setText(content);
        String height = String.format("%.1f %s", bmiHelper.getHeightInUnit(), bmiHelper.getHeightUnitName());
        SpannableString contentHeight = new SpannableString(height);
        contentHeight.setSpan(new UnderlineSpan(), 0, height.length(), 0);
        edtHeight.setText(contentHeight);

        // Gender is stored as a string; Integer.valueOf throws NumberFormatException if it does
        // not parse as an integer.
        bmiView.gender = Integer.valueOf(bmiHelper.preferences.getString("USER_GENDER", "0"));
        bmiView.invalidate();
        bmiView.weightInKg = bmiHelper.getWeightKg();
        bmiView.invalidate();
        // Centimeters to meters, for example 170 becomes 1.7; dividing by 100f keeps the fraction.
        bmiView.heightInMeters = bmiHelper.getHeightCm()/100f;
        bmiView.invalidate();
        // Read only after gender, weight and height are all set, so the description and BMI
        // reflect the current values.
        mBmiStatus.setText(bmiView.getBodyDescription());
        mBmiCal.setText(String.format("BMI: %.1f (Kg/m2)", bmiView.getBmiValue()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the attaching context does not implement the interface, weight-unit changes go
        // unreported.
        if (context instanceof UnitChangeListener) {
            listener = (UnitChangeListener) context;
        }
    }

    @OnClick({R.id.txt_edit, R.id.txt_kg, R.id.txt_lbs, R.id.txt_inc, R.id.txt_cm, R.id.txt_ft, R.id.edt_weight, R.id.edt_height})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_edit:
            case R.id.edt_weight:
            case R.id.edt_height:
                weightDialog = new DialogWeight();
                // Returns without calling updateViews; this method refreshes the display only
                // after unit changes.
                weightDialog.show(requireActivity().getSupportFragmentManager(), "enter_weight");
                return;
            case R.id.txt_kg:
                // Weight-unit changes notify the listener; the height-unit cases below do not.
                bmiHelper.setWeightInKg(true);
                if (listener != null) {
                    listener.onUnitChanged();
                }
                break;
            case R.id.txt_lbs:
                bmiHelper.setWeightInKg(false);
                if (listener != null) {
                    listener.onUnitChanged();
                }
                break;
            case R.id.txt_inc:
                bmiHelper.setHeightUnit(2);
                break;
            case R.id.txt_cm:
                bmiHelper.setHeightUnit(0);
                break;
            case R.id.txt_ft:
                bmiHelper.setHeightUnit(1);
                break;
            // Clicks on any other id are ignored without a refresh.
            default:
                return;
        }
        updateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_bmi, container, false);
        // ButterKnife.bind fills the @BindView fields and routes clicks to onClick through
        // BMIFragment_ViewBinding; the Unbinder it returns is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener releases the reference to the context it was taken from.
        listener = null;
    }
}
