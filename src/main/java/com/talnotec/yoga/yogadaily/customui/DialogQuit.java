/*
 * Asks the user to confirm quitting a workout. onCreateView inflates the layout and fetches the
 * RestViewModel through A() before binding. Both the stay button and any dismissal pass
 * Boolean.FALSE to the model's dialogShowing.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;

import d.n.c.DialogFragment;
import d.p.ViewModelProvider;

import f.f.a.a.b.l.g.RestViewModel;

public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public RestViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        viewModel = new ViewModelProvider(A()).a(RestViewModel.class);
        ButterKnife.a(this, rootView);
        return rootView;
    }

    @OnClick
    public void onClick(View v) {
        // Only btn_no_quit has a case, and it acts on the model only, not on the dialog itself.
        switch (v.getId()) {
            case R.id.btn_no_quit:
                viewModel.dialogShowing.l(Boolean.FALSE);
                break;

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is assigned in onCreateView, so this relies on the view having been created
        // before the dialog closes.
        viewModel.dialogShowing.l(Boolean.FALSE);
    }
}
