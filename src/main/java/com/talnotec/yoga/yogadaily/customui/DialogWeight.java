/*
 * Lets the user choose weight and height units, enter current weight and height, save both and log
 * a weight record. onCreateView inflates and binds the layout and gets the WeightViewModel;
 * onViewCreated then calls
 * refreshViews, which creates userPrefs and highlights the stored units. onClick handles two kinds
 * of clicks: unit toggles store the unit and redraw, and the enter button validates, converts to
 * kilograms and centimetres, stores the values, refreshes the BMI fragment, queues a database
 * insert and notifies listener. userPrefs exists only after the first refreshViews, so onClick
 * relies on onViewCreated having already run.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;
import com.talnotec.yoga.yogadaily.utils.UserDatabase;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.yoga.daily.core.data.InsertWeightTask;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.data.WeightRepository;
import com.talnotec.yoga.yogadaily.model.UserObject;
import app.yoga.daily.core.ui.screens.bmi.WeightViewModel;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DialogWeight extends DialogFragment {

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
    @BindView(R.id.edt_weight)
    public EditText edtWeight;
    @BindView(R.id.edt_height)
    public EditText edtHeight;

    /**
     * Created again on every refreshViews call; onClick writes the unit choices and entered values
     * through whichever instance was created last.
     */
    public PreferenceHelper userPrefs;
    /**
     * Set from the attached context in onAttach and cleared in onDetach, which is why onClick checks it for
     * null before calling onUnitChanged.
     */
    public BMIFragment.UnitChangeListener listener;
    public WeightViewModel weightViewModel;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // The window fills the parent's width while its height follows the layout, and the
            // transparent background leaves only the inflated layout visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshViews();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is optional (as in the newer BodyStatsDialog): FitnessActivity, the host of
        // ReportFragment, does not implement UnitChangeListener.
        if(context instanceof BMIFragment.UnitChangeListener)
            listener = (BMIFragment.UnitChangeListener)context;
    }

    @SuppressLint("DefaultLocale")
    public void refreshViews(){
        userPrefs = new PreferenceHelper(requireActivity());
        // The selected unit gets the colorWorkout background and the others get Gray, so the
        // highlight always mirrors the stored preference.
        if(userPrefs.isKilogram()){
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else{
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }
        // 0 = cm, 1 = ft, 2 = inch
        int heightUnit = userPrefs.getHeightUnit();
        // A stored height unit outside 0 to 2 matches no branch and leaves all three backgrounds
        // unchanged.
        if(heightUnit == 0){
            mCm.setBackgroundResource(R.color.colorWorkout);
            mInc.setBackgroundResource(R.color.Gray);
            mFt.setBackgroundResource(R.color.Gray);
        } else if (heightUnit == 1){
            mCm.setBackgroundResource(R.color.Gray);
            mInc.setBackgroundResource(R.color.Gray);
            mFt.setBackgroundResource(R.color.colorWorkout);
        } else if(heightUnit == 2){
            mCm.setBackgroundResource(R.color.Gray);
            mInc.setBackgroundResource(R.color.colorWorkout);
            mFt.setBackgroundResource(R.color.Gray);
        }
        // %.1f follows the default locale, which may use a comma as the decimal separator;
        // swapping it for a dot keeps the text parsable by Float.valueOf in onClick, e.g. 70,5
        // becomes 70.5.
        String dialoWeightfength = String.format("%.1f",(userPrefs.getDisplayWeight())).replace(",", ".");
        edtWeight.setText(dialoWeightfength);
        String dextodnfuu = String.format("%.1f",(userPrefs.getDisplayHeight())).replace(",", ".");
        edtHeight.setText(dextodnfuu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.bind(this, v);
        // The view model comes from the activity rather than from this dialog; its repository receives the
        // weight records inserted on save.
        weightViewModel = new ViewModelProvider(requireActivity()).get(WeightViewModel.class);
        return v;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick
    public void onClick(View v){
        switch (v.getId()){
            case R.id.txt_kg:
                // Each unit toggle stores the choice before refreshViews reads it back, so the
                // highlight follows what was stored and both fields are refilled from the
                // preferences, discarding unsaved edits.
                userPrefs.setKilogram(true);
                refreshViews();
                break;
            case R.id.txt_lbs:
                userPrefs.setKilogram(false);
                refreshViews();
                break;
            case  R.id.txt_inc:
                userPrefs.setHeightUnit(2);
                refreshViews();
                break;
            case  R.id.txt_cm:
                userPrefs.setHeightUnit(0);
                refreshViews();
                break;
            case R.id.txt_ft:
                userPrefs.setHeightUnit(1);
                refreshViews();
                break;
            case R.id.btn_enter_weight:
                // Weight is accepted only if the field is non-empty, parses as a float and lies
                // between 15 and 500 kg after conversion; for example, 150 lbs becomes about 68.0
                // kg and passes, while 10 lbs becomes about 4.5 kg and fails.
                boolean statsdohsettha = false;
                try {
                    if(!edtWeight.getText().toString().isEmpty()){
                        float dumbmokeylol = Float.valueOf(edtWeight.getText().toString());
                        if(!userPrefs.isKilogram())
                            dumbmokeylol = (float)(dumbmokeylol * 0.453592);
                        if(!(dumbmokeylol < 15 || dumbmokeylol > 500))
                            statsdohsettha = true;
                    }
                } catch (NumberFormatException e){ statsdohsettha = false; }
                // Text such as abc or a lone dot throws NumberFormatException and gets the same
                // toast as an empty or out-of-range value; height is not checked until weight
                // passes.
                if(!statsdohsettha)
                    Toast.makeText(requireActivity(),"Invalid weight", Toast.LENGTH_SHORT).show();
                else {
                    // Height must lie between 80 and 250 cm after conversion: 5.5 ft becomes
                    // 167.64 cm and 70 in becomes 177.8 cm, both accepted, while 2 ft becomes
                    // 60.96 cm and is rejected.
                    boolean heightValid = false;
                    try {
                        if(!edtHeight.getText().toString().isEmpty()){
                            float makuna = Float.valueOf(edtHeight.getText().toString());
                            if(userPrefs.getHeightUnit() == 1)
                                makuna = (float) (makuna * 30.48);
                            else if (userPrefs.getHeightUnit() == 2)
                                makuna = (float) (makuna * 2.54);
                            if(!(makuna < 80 || makuna > 250f))
                                heightValid = true;
                        }
                    } catch (NumberFormatException e){ heightValid = false; }
                    if(!heightValid)
                        Toast.makeText(requireActivity(),"Invalid height", Toast.LENGTH_SHORT).show();
                    else {
                        // Weight is stored in kg, height in cm
                        float weight = Float.valueOf(edtWeight.getText().toString());
                        // The text is parsed again because the validated numbers above are local
                        // to their try blocks.
                        if(!userPrefs.isKilogram())
                            weight = weight * 0.45359236f;
                        // Each value is committed at once, before the BMI fragment is refreshed
                        // and before getWeight and getBmi are read for the record.
                        userPrefs.editor.putFloat("CURRENT_WEIGHT", weight);
                        userPrefs.editor.commit();
                        float height = Float.valueOf(edtHeight.getText().toString());
                        if(userPrefs.getHeightUnit() == 1)
                            height *= 30.48f;
                        else if (userPrefs.getHeightUnit() == 2)
                            height *= 2.54f;
                        userPrefs.editor.putFloat("CURRENT_HEIGHT", height);
                        userPrefs.editor.commit();
                        BMIFragment bmiFragment = (BMIFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                        // Only hosts that hold the BMI panel as a fragment (the report and done
                        // activities) have it; the report fragment redraws its own panel.
                        if (bmiFragment != null)
                            bmiFragment.updateViews();
                        UserObject item = new UserObject();
                        // The record date counts whole days since the Unix epoch in UTC,
                        // truncated, so every save on one UTC day gets the same value; 86,400,000
                        // ms gives day 1.
                        item.date = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                        item.weight = userPrefs.getWeight();
                        item.height = height;
                        WeightRepository repository = weightViewModel.repository;
                        // The insert is handed to the shared database write executor rather than
                        // run inside the click handler.
                        UserDatabase.databaseWriteExecutor.execute(new InsertWeightTask(repository, item));
                        if(listener != null)
                            listener.onUnitChanged();
                        // dismiss() is reached only after a successful save; invalid input
                        // leaves the dialog open with a toast.
                        dismiss();
                    }
                }
                break;
            case R.id.btn_cancel_weight:
                // Cancel makes the same dismiss call without saving the fields, but unit toggles made
                // earlier are already stored.
                dismiss();
                break;
        }
    }
}
