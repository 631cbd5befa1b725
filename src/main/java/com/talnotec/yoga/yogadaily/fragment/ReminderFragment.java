/*
 * Shows the stored reminders in a list read from ReminderDatabase when the view is built, and runs
 * the add and edit flow around one PlanSummary. A time is picked first, then showReminderDialog
 * turns the reminder's repeatDays bitmask into seven day checkboxes. The checkbox listener and the
 * OK listener are both handed this fragment, whose selectedDays starts from that mask.
 * onReminderSaved ends the flow with a toast naming the reminder's time.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.PlanSummary;

import app.screens.DoneChoiceListener;
import app.screens.MultiListAdapter;
import app.screens.ReminderDialogListener;
import app.screens.ViewClickRouter;
import database.ReminderDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The Reminder destination: lists the stored reminders (MultiListAdapter mode 0). The add button
 * picks a time (ViewClickRouter case 2, then TimeSetListener kind 0) and showReminderDialog picks
 * the days; ReminderDialogListener saves, ReminderSwitchListener turns one on or off and
 * ReminderItemClickListener edits or deletes one.
 */
public class ReminderFragment extends Fragment {
    public Context appContext;
    public ReminderDatabase reminderDatabase;
    public MultiListAdapter adapter;
    /** Day bitmask of the open dialog, bit 0 = Monday. */
    public int selectedDays;
    public String[] dayNames;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // The application context backs the database and the toast, so neither depends on the
        // activity that hosts this fragment.
        appContext = requireContext().getApplicationContext();
        reminderDatabase = ReminderDatabase.getInstance(appContext);
        dayNames = getResources().getStringArray(R.array.reminder_days);
        adapter = new MultiListAdapter(this);
        ((ArrayList) adapter.items).addAll(reminderDatabase.getReminders());
        RecyclerView recyclerView = view.findViewById(R.id.rc_reminder);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Case 2 of the router starts the time picking for a new reminder; the days dialog comes
        // after a time exists.
        view.findViewById(R.id.btn_add_reminder).setOnClickListener(new ViewClickRouter(2, this));
        return view;
    }

    /** Asks for the reminder's days; OK saves it through ReminderDialogListener. */
    public void showReminderDialog(PlanSummary reminder) {
        // The dialog works on its own copy of the mask in selectedDays, not on the reminder
        // itself. For example, repeatDays 5 (binary 101) ticks Monday (bit 0) and Wednesday (bit
        // 2) and leaves Tuesday (bit 1) clear.
        selectedDays = reminder.repeatDays;
        boolean[] checked = new boolean[7];
        for (int i = 0; i < 7; i++) {
            checked[i] = ((selectedDays >> i) & 1) == 1;
        }
        // The title shows the chosen time. Cancel has no listener, so it only closes the dialog,
        // and ReminderDialogListener is never reached.
        new AlertDialog.Builder(requireContext())
                .setTitle(reminder.time)
                .setMultiChoiceItems(dayNames, checked, new DoneChoiceListener(0, this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ReminderDialogListener(this, reminder, 1))
                .show();
    }

    public void onReminderSaved(PlanSummary reminder) {
        // The reminder's time fills the reminder_saved string's format argument.
        Toast.makeText(appContext, getString(R.string.reminder_saved, reminder.time), Toast.LENGTH_SHORT).show();
    }
}
