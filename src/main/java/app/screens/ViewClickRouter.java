/*
 * Dispatches clicks from many screens through one listener class. The constructor stores a handler
 * number and the object that handler works on. onClick switches on that number, casts the object
 * to the type that branch expects, and acts on it. Many branches then switch on the clicked view's
 * id, so one router can serve several buttons of the same screen. The actions open activities or
 * dialogs, write values through a preference editor and commit them, or edit an adapter's list and
 * notify it. A number paired with the wrong kind of object fails with ClassCastException only when
 * clicked, and any number outside 0 to 28 falls through to the default branch.
 */
package app.screens;

import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;
import app.yoga.daily.core.data.PlanInsertTask;
import app.yoga.daily.core.listeners.MealDoneListener;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ShoppingListActivity;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.AddFoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LearnMoreActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.MyFoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;
import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;
import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import adapters.ExerciseSelectAdapter;
import adapters.ExerciseViewHolder;
import adapters.PreviewAdapter;
import adapters.ProgramCallback;
import adapters.ProgramItemHolder2;
import adapters.ProgramListAdapter;
import adapters.ProgressHolder;
import app.dialog.BodyStatsDialog;
import com.talnotec.yoga.yogadaily.customui.DialogEditWorkout;
import app.dialog.ExerciseDialogFragment;
import app.dialog.ExerciseVideoDialog;
import app.dialog.SheetDialogFragment;
import app.dialog.VideoSpeedDialog;
import app.meal.ui.MealPlannerFragment;
import app.meal.ui.NoOpDialogClickListener;
import provider.WorkoutDataProvider;
import textinput.ActionHelper;
import textinput.EditFieldHelper;
import textinput.PasswordToggleHelper;
import app.workout.DeleteWorkoutListener;
import app.workout.RepsChangeListener;
import app.workout.ShowCustomDialogListener;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Routes a view click to the handler chosen by {@code kind}, acting on {@code target}. */
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 to 28 have their own cases and any other value takes the
     * default. It is fixed at construction, so each router serves one handler for its whole life.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match what that branch
     * casts to; for example, kind 5 needs a DietActivity and kind 9 a MealPlannerFragment.
     */
    public final Object target;

    /**
     * Stores both values without checking that they belong together; the pairing is only tested by
     * the cast inside onClick.
     */
    public ViewClickRouter(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                // Kind 0: the three listed ids all open the body stats dialog on the host
                // activity's fragment manager. The height ids store unit 0, 1 or 2, the weight ids
                // store the kg flag, and updateViews then redraws in the new units.
                BMIFragment bMIFragment = (BMIFragment) obj;
                // getClass() is called only for its side effect: a null target throws
                // NullPointerException here, before any view id is read.
                bMIFragment.getClass();
                switch (view.getId()) {
                    case 2131362092:
                    case 2131362103:
                    case 2131362687:
                        new BodyStatsDialog().show(bMIFragment.requireActivity().getSupportFragmentManager(), "enter_weight");
                        return;
                    case 2131362671:
                        bMIFragment.bmiHelper.setHeightUnit(0);
                        bMIFragment.updateViews();
                        return;
                    case 2131362702:
                        bMIFragment.bmiHelper.setHeightUnit(1);
                        bMIFragment.updateViews();
                        return;
                    case 2131362707:
                        bMIFragment.bmiHelper.setHeightUnit(2);
                        bMIFragment.updateViews();
                        return;
                    case 2131362713:
                        bMIFragment.bmiHelper.setWeightInKg(true);
                        // Only weight-unit changes notify the listener, and only when one is set;
                        // height-unit changes just redraw.
                        if (bMIFragment.listener != null) {
                            bMIFragment.listener.onUnitChanged();
                        }
                        bMIFragment.updateViews();
                        return;
                    case 2131362714:
                        bMIFragment.bmiHelper.setWeightInKg(false);
                        if (bMIFragment.listener != null) {
                            bMIFragment.listener.onUnitChanged();
                        }
                        bMIFragment.updateViews();
                        return;
                    default:
                        return;
                }
            // Kinds 1, 3, 13 and 15 pass the click straight to a method on the target, with kinds
            // 1, 3 and 15 also handing over the clicked view.
            case 1:
                ((WorkoutFragment) obj).onClick(view);
                return;
            case 2:
                ReminderFragment reminderFragment = (ReminderFragment) obj;
                reminderFragment.getClass();
                // Kind 2 ignores which view was clicked and opens a 24-hour time picker preset
                // from the current Calendar. The chosen time goes to a TimeSetListener built with
                // handler number 0 and the reminder fragment.
                new TimePickerDialog(reminderFragment.requireContext(), new TimeSetListener(0, reminderFragment), Calendar.getInstance().get(11), Calendar.getInstance().get(12), true).show();
                return;
            case 3:
                ((ExerciseFragment) obj).onClick(view);
                return;
            case 4:
                YouTubeDemoFragment youTubeDemoFragment = (YouTubeDemoFragment) obj;
                // An empty param does nothing. Otherwise the vnd.youtube URI is tried first. Only
                // if no activity accepts it (ActivityNotFoundException) is the same id opened as a
                // YouTube watch URL, and that second start is not guarded.
                if (!youTubeDemoFragment.param.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youTubeDemoFragment.param));
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youTubeDemoFragment.param));
                    try {
                        youTubeDemoFragment.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        youTubeDemoFragment.startActivity(intent2);
                        return;
                    }
                }
                return;
            case 5:
                DietActivity dietActivity = (DietActivity) obj;
                dietActivity.getClass();
                // The analytics event is logged with an empty bundle before the shopping list
                // screen starts.
                FirebaseAnalytics.getInstance(dietActivity).logEvent("click_shopping_list_scr_diet", new Bundle());
                dietActivity.startActivity(new Intent(dietActivity, ShoppingListActivity.class));
                return;
            case 6:
                MealDetailActivity mealDetailActivity = (MealDetailActivity) obj;
                mealDetailActivity.getClass();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mealDetailActivity);
                String string = mealDetailActivity.getString(2131951955);
                // Concatenating with an empty string turns day into text. The title is then the
                // first resource string, the day and the second resource string, separated by
                // spaces.
                String mealName = "" + mealDetailActivity.day;
                alertDialogBuilder.setTitle(string + " " + mealName + " " + mealDetailActivity.getString(2131951944));
                MealDoneListener clickListener = new MealDoneListener(mealDetailActivity);
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener);
                // Cancel has no listener, so it only dismisses the dialog. OK runs MealDoneListener
                // on the activity.
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
                alertDialogBuilder.show();
                return;
            case 7:
                // Kind 7 writes false under OK_SPLASH through the splash activity's preference
                // editor. commit() writes synchronously, so the value is stored before the click
                // returns.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((SplashActivity) obj).prefs.editor;
                editor.putBoolean("OK_SPLASH", false);
                editor.commit();
                return;
            case 8:
                FoodActivity foodActivity = (FoodActivity) obj;
                foodActivity.getClass();
                FirebaseAnalytics.getInstance(foodActivity).logEvent("click_learn_more_scr_food", new Bundle());
                Intent intent3 = new Intent(foodActivity, LearnMoreActivity.class);
                // Passes the food screen's selectedDay to LearnMoreActivity under the DATE extra.
                intent3.putExtra("DATE", foodActivity.selectedDay);
                foodActivity.startActivity(intent3);
                return;
            case 9:
                MealPlannerFragment mealPlannerFragment = (MealPlannerFragment) obj;
                mealPlannerFragment.getClass();
                // Kinds 9 and 10 both open AddFoodActivity: kind 9 from a fragment's host
                // activity, kind 10 directly from the activity.
                mealPlannerFragment.startActivity(new Intent(mealPlannerFragment.requireActivity(), AddFoodActivity.class));
                return;
            case 10:
                MyFoodActivity myFoodActivity = (MyFoodActivity) obj;
                myFoodActivity.getClass();
                myFoodActivity.startActivity(new Intent(myFoodActivity, AddFoodActivity.class));
                return;
            case 11:
                HomeFragment homeFragment = (HomeFragment) obj;
                homeFragment.getClass();
                switch (view.getId()) {
                    case 2131361949:
                        // Three ids navigate to fixed destinations of the view's NavController
                        // with no arguments. The fourth id starts HistoryActivity through an
                        // explicit intent instead. Any other id is ignored.
                        Navigation.findNavController(view).navigate(2131361870, null);
                        return;
                    case 2131361952:
                        Navigation.findNavController(view).navigate(2131361866, null);
                        return;
                    case 2131362251:
                        Navigation.findNavController(view).navigate(2131361867, null);
                        return;
                    case 2131362262:
                        homeFragment.startActivity(new Intent(homeFragment.requireActivity(), HistoryActivity.class));
                        return;
                    default:
                        return;
                }
            case 12:
                EditFieldHelper editFieldHelper = (EditFieldHelper) obj;
                EditText editText = editFieldHelper.editText;
                // Kind 12: with no field attached nothing happens. Otherwise the text is cleared
                // in place and refreshState runs after the change.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    editFieldHelper.refreshState();
                    return;
                }
                return;
            case 13:
                ((ActionHelper) obj).performAction();
                return;
            case 14:
                PasswordToggleHelper passwordToggleHelper = (PasswordToggleHelper) obj;
                TextView textView = passwordToggleHelper.editText;
                if (textView != null) {
                    // The cursor end is read before the transformation method is swapped. It is
                    // put back afterwards only when it was at least 0.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHelper.editText;
                    // A field that is not masked gets PasswordTransformationMethod and a masked
                    // one gets none, so each click flips between hidden and shown text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleHelper.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleHelper.editText.setTransformationMethod(null);
                    }
                    boolean hasSelection = selectionEnd >= 0;
                    if (hasSelection) {
                        passwordToggleHelper.editText.setSelection(selectionEnd);
                    }
                    passwordToggleHelper.refreshState();
                    return;
                }
                return;
            case 15:
                ((PremiumActivity) obj).onClick(view);
                return;
            case 16:
                ReportFragment reportFragment = (ReportFragment) obj;
                reportFragment.getClass();
                // Uses the same ids and unit values as kind 0, with three differences: the dialog
                // opens on the parent fragment manager, no unit listener is told, and
                // refreshWeightViews does the redraw.
                switch (view.getId()) {
                    case 2131362092:
                    case 2131362103:
                    case 2131362687:
                        new BodyStatsDialog().show(reportFragment.getParentFragmentManager(), "enter_weight");
                        return;
                    case 2131362671:
                        reportFragment.prefs.setHeightUnit(0);
                        reportFragment.refreshWeightViews();
                        return;
                    case 2131362702:
                        reportFragment.prefs.setHeightUnit(1);
                        reportFragment.refreshWeightViews();
                        return;
                    case 2131362707:
                        reportFragment.prefs.setHeightUnit(2);
                        reportFragment.refreshWeightViews();
                        return;
                    case 2131362713:
                        reportFragment.prefs.setWeightInKg(true);
                        reportFragment.refreshWeightViews();
                        return;
                    case 2131362714:
                        reportFragment.prefs.setWeightInKg(false);
                        reportFragment.refreshWeightViews();
                        return;
                    default:
                        return;
                }
            case 17:
                DoneActivity doneActivity = (DoneActivity) obj;
                doneActivity.getClass();
                // Only this one id shares. The text is this app's Play Store page, built from the
                // package name and sent through a chooser titled Share via. Any exception is
                // printed and swallowed, so a failed share leaves the screen as it was.
                if (view.getId() == 2131361964) {
                    try {
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("text/plain");
                        intent4.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + doneActivity.getPackageName());
                        doneActivity.startActivity(Intent.createChooser(intent4, "Share via"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 18:
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) obj;
                myWorkoutActivity.getClass();
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(myWorkoutActivity);
                // Kind 18 builds its dialog from an inflated layout that holds a number picker and
                // a text field.
                View inflate = LayoutInflater.from(myWorkoutActivity).inflate(2131558506, null);
                final NumberPicker numberPicker = (NumberPicker) inflate.findViewById(2131362392);
                numberPicker.setSaveFromParentEnabled(false);
                numberPicker.setSaveEnabled(true);
                // The picker runs from 1 to 60 and starts at 28. Because it wraps, scrolling past
                // 60 returns to 1. State saving is enabled on the picker itself but not driven
                // from its parent.
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(60);
                numberPicker.setValue(28);
                numberPicker.setDescendantFocusability(393216);
                numberPicker.setWrapSelectorWheel(true);
                final EditText editText2 = (EditText) inflate.findViewById(2131362094);
                alertDialogBuilder2.setView(inflate);
                // The positive button gets a NoOpDialogClickListener. create() is used rather than
                // show() so the built dialog can be passed to its own ShowCustomDialogListener,
                // along with the field, picker and activity. That listener runs when the dialog
                // appears.
                alertDialogBuilder2.setPositiveButton(myWorkoutActivity.getString(2131952060), new NoOpDialogClickListener(1));
                alertDialogBuilder2.setNegativeButton(myWorkoutActivity.getString(2131951931), null);
                final AlertDialog dialog = alertDialogBuilder2.create();
                dialog.setOnShowListener(new ShowCustomDialogListener(editText2, numberPicker, myWorkoutActivity, dialog));
                dialog.show();
                return;
            case 19:
                ProgramActivity programActivity = (ProgramActivity) obj;
                // Unlocked programs, and any program of type 3, open the current day directly.
                // Others are added to my plans instead of opening.
                if (programActivity.planAdded || programActivity.plan.type == 3) {
                    programActivity.openDay(programActivity.completedDays);
                    return;
                } else {
                    // The insert is handed to the database's write executor instead of running in
                    // the click handler. It is built from the view model's repository and this
                    // plan.
                    ProgramDatabase.databaseWriteExecutor.execute(new PlanInsertTask(programActivity.viewModel.repository, programActivity.plan));
                    return;
                }
            case 20:
                ProgressHolder progressHolder = (ProgressHolder) obj;
                // A position of -1 means the holder is not bound to an item, so such clicks are
                // ignored. The item is then read from the adapter's list at the current position.
                if (progressHolder.getAdapterPosition() != -1) {
                    ProgramObject programObject = (ProgramObject) progressHolder.adapter.items.get(progressHolder.getAdapterPosition());
                    int id = view.getId();
                    if (id == 2131362187) {
                        // The adapter's appContext is cast to MyWorkoutActivity, so this branch
                        // only works on that screen, and a null context skips the action.
                        // needsReload is set before the editor opens with the plan's id under
                        // CUSTOM_ID.
                        MyWorkoutActivity myWorkoutActivity2 = (MyWorkoutActivity) progressHolder.adapter.appContext;
                        if (myWorkoutActivity2 != null) {
                            myWorkoutActivity2.needsReload = true;
                            Intent intent5 = new Intent(myWorkoutActivity2, CustomMyWorkoutActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("CUSTOM_ID", programObject.id);
                            intent5.putExtras(bundle);
                            myWorkoutActivity2.startActivity(intent5);
                            return;
                        }
                        return;
                    } else if (id != 2131362014) {
                        if (id == 2131362183) {
                            MyWorkoutActivity myWorkoutActivity3 = (MyWorkoutActivity) progressHolder.adapter.appContext;
                            if (myWorkoutActivity3 != null) {
                                int workoutId = programObject.id;
                                AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(myWorkoutActivity3);
                                alertDialogBuilder3.setTitle(myWorkoutActivity3.getString(2131951959));
                                alertDialogBuilder3.setNegativeButton(myWorkoutActivity3.getString(android.R.string.cancel), null);
                                // Deletion happens only from OK, through DeleteWorkoutListener,
                                // using the plan id captured before the dialog shows. Cancel just
                                // closes the dialog.
                                alertDialogBuilder3.setPositiveButton(myWorkoutActivity3.getString(android.R.string.ok), new DeleteWorkoutListener(myWorkoutActivity3, workoutId));
                                alertDialogBuilder3.show();
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        MyWorkoutActivity myWorkoutActivity4 = (MyWorkoutActivity) progressHolder.adapter.appContext;
                        if (myWorkoutActivity4 != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putParcelable("PLAN", programObject);
                            // The screen that opens depends on the plan's total. Above 1 it opens
                            // ProgramActivity with the plan. Exactly 1 looks at the plan's first
                            // workout day. 0 or less does nothing. For example, total 5 goes to
                            // ProgramActivity, and total 1 with an empty first day goes to
                            // RestTimeActivity.
                            int total = programObject.total;
                            if (total > 1) {
                                Intent intent6 = new Intent(myWorkoutActivity4, ProgramActivity.class);
                                intent6.putExtras(bundle2);
                                myWorkoutActivity4.startActivity(intent6);
                                return;
                            } else if (total == 1) {
                                // getWorkoutDays is called directly in the click handler, and its
                                // first entry is read without a size check, so a one-day plan must
                                // have at least one stored day. An empty action list opens the
                                // rest screen with DAY_NUMBER 1; otherwise the preview opens with
                                // DAY_NUMBER 0.
                                if (((Workout) myWorkoutActivity4.appRepository.getWorkoutDays(programObject.plan).get(0)).actions.size() == 0) {
                                    myWorkoutActivity4.needsReload = true;
                                    bundle2.putInt("DAY_NUMBER", 1);
                                    Intent intent7 = new Intent(myWorkoutActivity4, RestTimeActivity.class);
                                    intent7.putExtras(bundle2);
                                    myWorkoutActivity4.startActivity(intent7);
                                    return;
                                }
                                myWorkoutActivity4.needsReload = true;
                                Intent intent8 = new Intent(myWorkoutActivity4, PreviewActivity.class);
                                bundle2.putInt("DAY_NUMBER", 0);
                                intent8.putExtras(bundle2);
                                myWorkoutActivity4.startActivity(intent8);
                                return;
                            } else {
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            case 21:
                ProgramItemHolder2 programItemHolder2 = (ProgramItemHolder2) obj;
                if (programItemHolder2.getAdapterPosition() != -1) {
                    PreviewAdapter previewAdapter = programItemHolder2.adapter;
                    YogaAction yogaAction = (YogaAction) previewAdapter.items.get(programItemHolder2.getAdapterPosition());
                    int id2 = view.getId();
                    PreviewActivity previewActivity = previewAdapter.previewActivity;
                    switch (id2) {
                        case 2131362014:
                            // Changing an item's time works only in edit mode and with a preview
                            // activity attached; otherwise a click on this id does nothing.
                            if (previewAdapter.editMode && previewActivity != null) {
                                int itemPosition = programItemHolder2.getAdapterPosition();
                                int actionTime = yogaAction.actionTime;
                                NumberPicker numberPicker2 = new NumberPicker(previewActivity);
                                numberPicker2.setSaveFromParentEnabled(false);
                                numberPicker2.setSaveEnabled(true);
                                numberPicker2.setMinValue(1);
                                // The picker runs from 1 to 300 and starts at the item's current
                                // actionTime. The value is set after the range, and NumberPicker
                                // clamps to its range, so an actionTime outside 1 to 300 shows as
                                // the nearest end.
                                numberPicker2.setMaxValue(300);
                                numberPicker2.setValue(actionTime);
                                numberPicker2.setDescendantFocusability(393216);
                                numberPicker2.setWrapSelectorWheel(true);
                                numberPicker2.setValue(actionTime);
                                AlertDialog.Builder alertDialogBuilder4 = new AlertDialog.Builder(previewActivity);
                                alertDialogBuilder4.setTitle(previewActivity.getString(2131951934));
                                alertDialogBuilder4.setView(numberPicker2);
                                // RepsChangeListener receives the activity, the item position
                                // captured when the dialog opened, and the picker it reads on OK.
                                alertDialogBuilder4.setPositiveButton(previewActivity.getString(2131952060), new RepsChangeListener(previewActivity, itemPosition, numberPicker2));
                                alertDialogBuilder4.setNegativeButton(previewActivity.getString(2131951931), null);
                                alertDialogBuilder4.show();
                                return;
                            }
                            return;
                        case 2131362183:
                            // Removal first checks the position against the list size. It then
                            // removes that one item and notifies a range of length 1 at the same
                            // position, so only that row is updated.
                            if (programItemHolder2.getAdapterPosition() < previewAdapter.items.size()) {
                                previewAdapter.items.remove(programItemHolder2.getAdapterPosition());
                                previewAdapter.notifyItemRangeRemoved(programItemHolder2.getAdapterPosition(), 1);
                                return;
                            }
                            return;
                        case 2131362184:
                            if (previewActivity != null) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putParcelable("ExerciseObject", yogaAction);
                                // The detail screen is started from the adapter's context, with
                                // the action parcelled under ExerciseObject. The preview activity
                                // is only checked for null, not used.
                                Intent intent9 = new Intent(previewAdapter.context, ExerciseDetailActivity.class);
                                intent9.putExtras(bundle3);
                                previewAdapter.context.startActivity(intent9);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 22:
                ProgramListAdapter programListAdapter = (ProgramListAdapter) obj;
                // Kind 22 passes the adapter's title and program list to its listener, which must
                // be a ProgramCallback.
                String title = programListAdapter.title;
                ((ProgramCallback) programListAdapter.listener).onProgramsLoaded(title, programListAdapter.programs);
                return;
            case 23:
                ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) obj;
                int position = exerciseViewHolder.getAdapterPosition();
                if (position != -1) {
                    ExerciseSelectAdapter exerciseSelectAdapter = exerciseViewHolder.adapter;
                    YogaAction yogaAction2 = (YogaAction) exerciseSelectAdapter.exercises.get(position);
                    // An action with premium equal to 1 is usable only when the progress tracker
                    // reports premium. Otherwise a short toast shows and PremiumActivity starts
                    // for a result with request code 1111, as long as the adapter has an activity.
                    if (yogaAction2.premium != 1 || exerciseSelectAdapter.progressTracker.isPremium()) {
                        int id3 = view.getId();
                        if (id3 == 2131362014) {
                            CompoundButton checkBox = exerciseViewHolder.checkBox;
                            // The checkbox is read before it is flipped at the end, so a checked
                            // box means this click deselects. The action is removed from
                            // selectedExercises by equality if it is present, and the title count
                            // is rewritten.
                            if (checkBox.isChecked()) {
                                SelectExerciseActivity selectExerciseActivity = exerciseSelectAdapter.activity;
                                if (selectExerciseActivity != null) {
                                    int indexOf = selectExerciseActivity.selectedExercises.indexOf(yogaAction2);
                                    if (indexOf >= 0) {
                                        selectExerciseActivity.selectedExercises.remove(indexOf);
                                    }
                                    ActionBar titleBar = selectExerciseActivity.actionBar;
                                    if (titleBar != null) {
                                        // The title becomes the new list size, a space and a fixed
                                        // resource string, so three selected actions show 3 first.
                                        titleBar.setTitle(selectExerciseActivity.selectedExercises.size() + " " + selectExerciseActivity.getString(2131951977));
                                    }
                                }
                            } else {
                                SelectExerciseActivity selectExerciseActivity2 = exerciseSelectAdapter.activity;
                                if (selectExerciseActivity2 != null) {
                                    // Selecting sets a default actionTime before adding the
                                    // action. It is 30 when the unit text contains s (for example
                                    // a unit "sec") and 15 otherwise (for example "x").
                                    if (yogaAction2.unit.contains("s")) {
                                        yogaAction2.actionTime = 30;
                                    } else {
                                        yogaAction2.actionTime = 15;
                                    }
                                    ((List) selectExerciseActivity2.selectedExercises).add(yogaAction2);
                                    ActionBar titleBar = selectExerciseActivity2.actionBar;
                                    if (titleBar != null) {
                                        titleBar.setTitle(selectExerciseActivity2.selectedExercises.size() + " " + selectExerciseActivity2.getString(2131951977));
                                    }
                                }
                            }
                            // The checkbox flips only after the selection list is updated, so the
                            // list and the box agree when the method returns.
                            checkBox.setChecked(!checkBox.isChecked());
                            exerciseSelectAdapter.selected[yogaAction2.durationSec] = checkBox.isChecked();
                            return;
                        } else if (id3 == 2131362184) {
                            // Details open only when the adapter has an activity. A premium action
                            // reaches here only for a premium user.
                            Context context = exerciseSelectAdapter.activity;
                            if (context != null) {
                                Intent intent10 = new Intent(context, ExerciseDetailActivity.class);
                                Bundle bundle4 = new Bundle();
                                bundle4.putParcelable("ExerciseObject", yogaAction2);
                                intent10.putExtras(bundle4);
                                context.startActivity(intent10);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        Toast.makeText(exerciseSelectAdapter.context, "Please join premium member!", 0).show();
                        Activity activity = exerciseSelectAdapter.activity;
                        if (activity != null) {
                            activity.startActivityForResult(new Intent(activity, PremiumActivity.class), 1111);
                            return;
                        }
                        return;
                    }
                }
                return;
            // Kind 24 only dismisses the dialog, whatever view was clicked.
            case 24:
                ((ExerciseDialogFragment) obj).dismiss();
                return;
            case 25:
                DialogEditWorkout durationDialogFragment = (DialogEditWorkout) obj;
                durationDialogFragment.getClass();
                int id4 = view.getId();
                // Kind 25: one id only dismisses. The other dismisses, writes the dialog's edited
                // step into the activity's data at its stored group and item indexes, and redraws
                // through the wrapped adapter. For this to work, the listener must be a
                // CustomMyWorkoutActivity, and groupIndex and itemIndex must already point at the
                // step being edited.
                if (id4 != 2131361946) {
                    if (id4 == 2131361958) {
                        durationDialogFragment.dismiss();
                        DialogEditWorkout.OnActionSaveListener durationListener = durationDialogFragment.listener;
                        ExerciseStep exerciseStep = durationDialogFragment.action;
                        CustomMyWorkoutActivity customMyWorkoutActivity = (CustomMyWorkoutActivity) durationListener;
                        WorkoutDataProvider workoutStore = customMyWorkoutActivity.adapter;
                        int dayIndex = customMyWorkoutActivity.groupIndex;
                        int exerciseIndex = customMyWorkoutActivity.itemIndex;
                        ((Workout) workoutStore.days.get(dayIndex)).actions.set(exerciseIndex, exerciseStep);
                        customMyWorkoutActivity.wrappedAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                durationDialogFragment.dismiss();
                return;
            case 26:
                VideoSpeedDialog videoSpeedDialog = (VideoSpeedDialog) obj;
                videoSpeedDialog.getClass();
                int id5 = view.getId();
                if (id5 != 2131361946) {
                    if (id5 == 2131361958) {
                        PreferenceHelper preferences = videoSpeedDialog.prefs;
                        // The picker's value is used as an index into speedValues, so the picker
                        // range must stay inside that array. For example, value 2 saves
                        // speedValues[2] under EXERCISE_SPEED, committed before the dialog closes.
                        float f = videoSpeedDialog.speedValues[((NumberPicker) videoSpeedDialog.binding.speedPicker).getValue()];
                        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) preferences.editor;
                        editor2.putFloat("EXERCISE_SPEED", f);
                        editor2.commit();
                        videoSpeedDialog.dismiss();
                        return;
                    }
                    return;
                }
                videoSpeedDialog.dismiss();
                return;
            case 27:
                SheetDialogFragment sheetDialogFragment = (SheetDialogFragment) obj;
                sheetDialogFragment.getClass();
                // Only this id dismisses the sheet; other ids are ignored.
                if (view.getId() == 2131361948) {
                    sheetDialogFragment.dismiss();
                    return;
                }
                return;
            case 28:
                BodyStatsDialog bodyStatsDialog = (BodyStatsDialog) obj;
                bodyStatsDialog.getClass();
                switch (view.getId()) {
                    // Kind 28: besides cancel and save, the unit ids change the stored unit and
                    // refreshUi redraws the dialog, without saving any values.
                    case 2131361947:
                        bodyStatsDialog.dismiss();
                        return;
                    case 2131361951:
                        // Both flags start false, so empty or unparsable input
                        // (NumberFormatException) counts as invalid and stops the save with a
                        // toast. Weight is checked before height, so only the first problem is
                        // reported.
                        boolean heightValid = false;
                        boolean weightValid = false;
                        try {
                            if (!((EditText) bodyStatsDialog.binding.text1).getText().toString().isEmpty()) {
                                float floatValue = Float.valueOf(((EditText) bodyStatsDialog.binding.text1).getText().toString()).floatValue();
                                // A weight not marked as kg is scaled by 0.453592 before the 15 to
                                // 500 range check. For example, 150 becomes about 68.04 and
                                // passes, while 10 entered in kg fails.
                                if (!bodyStatsDialog.prefs.isWeightInKg()) {
                                    floatValue = (float) (floatValue * 0.453592d);
                                }
                                if (floatValue >= 15.0f && floatValue <= 500.0f) {
                                    weightValid = true;
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        if (!weightValid) {
                            Toast.makeText(bodyStatsDialog.requireActivity(), "Invalid weight", 0).show();
                            return;
                        }
                        try {
                            if (!((EditText) bodyStatsDialog.binding.text).getText().toString().isEmpty()) {
                                float floatValue2 = Float.valueOf(((EditText) bodyStatsDialog.binding.text).getText().toString()).floatValue();
                                // Height unit 1 is scaled by 30.48, unit 2 by 2.54, and unit 0 is
                                // used as typed; the result must lie between 80 and 250. For
                                // example, 6 in unit 1 gives 182.88 and 70 in unit 2 gives 177.8,
                                // both valid, while 300 in unit 0 fails.
                                if (bodyStatsDialog.prefs.getHeightUnit() == 1) {
                                    floatValue2 = (float) (floatValue2 * 30.48d);
                                } else if (bodyStatsDialog.prefs.getHeightUnit() == 2) {
                                    floatValue2 = (float) (floatValue2 * 2.54d);
                                }
                                if (floatValue2 >= 80.0f && floatValue2 <= 250.0f) {
                                    heightValid = true;
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        if (!heightValid) {
                            Toast.makeText(bodyStatsDialog.requireActivity(), "Invalid height", 0).show();
                            return;
                        }
                        PreferenceHelper preferences2 = bodyStatsDialog.prefs;
                        // The text is parsed again here. Both fields were already parsed
                        // successfully in the checks above, so these parses do not throw. Weight
                        // is stored after the same kind of scaling, using the float factor
                        // 0.45359236.
                        float floatValue3 = Float.valueOf(((EditText) bodyStatsDialog.binding.text1).getText().toString()).floatValue();
                        if (!preferences2.isWeightInKg()) {
                            floatValue3 = floatValue3 * 0.45359236f;
                        }
                        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) preferences2.editor;
                        editor3.putFloat("CURRENT_WEIGHT", floatValue3);
                        editor3.commit();
                        PreferenceHelper preferences3 = bodyStatsDialog.prefs;
                        float floatValue4 = Float.valueOf(((EditText) bodyStatsDialog.binding.text).getText().toString()).floatValue();
                        if (preferences3.getHeightUnit() == 1) {
                            floatValue4 = floatValue4 * 30.48f;
                        } else if (preferences3.getHeightUnit() == 2) {
                            floatValue4 = floatValue4 * 2.54f;
                        }
                        // Height is committed in the same scaled form the check used, before the
                        // BMIFragment lookup below, so that fragment's updateViews reads both new
                        // values. The host activity must hold a BMIFragment under the tag
                        // BMI_FRAGMENT.
                        SharedPreferences.Editor editor4 = (SharedPreferences.Editor) preferences3.editor;
                        editor4.putFloat("CURRENT_HEIGHT", floatValue4);
                        editor4.commit();
                        ((BMIFragment) bodyStatsDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT")).updateViews();
                        // The history record reads weight and height back from preferences, so it
                        // holds the values just committed; height falls back to 175 only if its
                        // key is missing. The date is whole days since the epoch, taken from the
                        // current time in milliseconds.
                        UserObject userObject = new UserObject();
                        userObject.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                        userObject.setWeight(bodyStatsDialog.prefs.getWeight());
                        SharedPreferences sharedPreferences = (SharedPreferences) bodyStatsDialog.prefs.sharedPreferences;
                        userObject.setHeight(sharedPreferences.getFloat("CURRENT_HEIGHT", 175.0f));
                        // The record is inserted through the view model's repository. The
                        // listener, if set, is then told of the change before the dialog closes.
                        bodyStatsDialog.viewModel.repository.insert(userObject);
                        if (bodyStatsDialog.listener != null) {
                            bodyStatsDialog.listener.notifyStateChanged();
                        }
                        bodyStatsDialog.dismiss();
                        return;
                    case 2131362671:
                        bodyStatsDialog.prefs.setHeightUnit(0);
                        bodyStatsDialog.refreshUi();
                        return;
                    case 2131362702:
                        bodyStatsDialog.prefs.setHeightUnit(1);
                        bodyStatsDialog.refreshUi();
                        return;
                    case 2131362707:
                        bodyStatsDialog.prefs.setHeightUnit(2);
                        bodyStatsDialog.refreshUi();
                        return;
                    case 2131362713:
                        bodyStatsDialog.prefs.setWeightInKg(true);
                        bodyStatsDialog.refreshUi();
                        return;
                    case 2131362714:
                        bodyStatsDialog.prefs.setWeightInKg(false);
                        bodyStatsDialog.refreshUi();
                        return;
                    default:
                        return;
                }
            default:
                // Any kind not matched above, including negatives and values over 28, is treated
                // as an ExerciseVideoDialog: it is dismissed and its view model's unlocked flag is
                // set to false.
                ExerciseVideoDialog exerciseVideoDialog = (ExerciseVideoDialog) obj;
                exerciseVideoDialog.dismiss();
                exerciseVideoDialog.viewModel.setUnlocked(Boolean.FALSE);
                return;
        }
    }
}
