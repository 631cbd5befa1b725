/*
 * Shows sound options as a bottom sheet, using the style that i0 passes to e1. onCreateDialog
 * builds a BottomSheetDialog from D() and g0 and attaches a SoundDialogShowListener. The shared
 * RestViewModel is fetched in onViewCreated and receives Boolean.FALSE on dialogShowing when the
 * sheet is dismissed.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.R;

import d.p.ViewModelProvider;

import f.d.b.b.i.BottomSheetDialog;
import f.d.b.b.i.BottomSheetDialogFragment;
import f.f.a.a.b.l.g.RestViewModel;
import f.f.a.a.d.SoundDialogShowListener;

public class DialogSound extends BottomSheetDialogFragment {

    public RestViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(A()).a(RestViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // super.onCreateDialog is not called, so the dialog type and its show listener are decided
        // only here.
        Dialog dialog = new BottomSheetDialog(D(), g0);
        dialog.setOnShowListener(new SoundDialogShowListener(this));

        return dialog;
    }

    @Override
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
        e1(0, R.style.BottomSheetDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.a(this, rootView);
        return rootView;
    }

    @Override
    public void n0() {
        if (m0 != null && F)
            m0.setDismissMessage(null);
        super.n0();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is assigned in onViewCreated, so it is set only once the view has been
        // created.
        viewModel.dialogShowing.l(Boolean.FALSE);
    }
}
