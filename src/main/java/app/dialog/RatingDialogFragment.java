/*
 * A rating dialog with a RatingBar, an image that follows the chosen star count, and two buttons.
 * One button only dismisses. The other, at five stars, stores IS_RATED=true in the default shared
 * preferences and opens the app's store page, falling back to a web address when no activity
 * handles the market URI. Any lower rating opens an InfoDialogFragment instead. The fragment is
 * retained and its window has no title and a transparent background.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RatingDialogFragment extends DialogFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public ImageView ratingImage;
    public RatingBar ratingBar;
    /**
     * Stays 5 until the user moves the bar, so pressing the second button without touching the bar
     * takes the five-star path.
     */
    public int rating = 5;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558512, viewGroup, false);
        inflate.findViewById(2131361948).setOnClickListener(this);
        inflate.findViewById(2131361962).setOnClickListener(this);
        this.ratingImage = (ImageView) inflate.findViewById(2131362207);
        RatingBar bar = (RatingBar) inflate.findViewById(2131362448);
        this.ratingBar = bar;
        bar.setRating(0.0f);
        // The listener is attached after setRating(0.0f), so that reset neither changes rating nor
        // swaps the image.
        this.ratingBar.setOnRatingBarChangeListener(this);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != 2131361948) {
            if (id == 2131361962) {
                // A full rating sends the user to the store page, anything lower opens the feedback dialog.
                if (this.rating == 5) {
                    FragmentActivity activity = requireActivity();
                    new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    // commit() writes the flag synchronously before the store intent is started.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_RATED", true).commit();
                    Uri parse = Uri.parse("market://details?id=" + requireActivity().getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(1207959552);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Taken only when starting the market URI throws
                        // ActivityNotFoundException; the web address uses the same package name.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                    }
                } else {
                    new InfoDialogFragment().show(requireActivity().getSupportFragmentManager(), "rating");
                }
                // Runs on both branches, so the dialog closes after the store page or the info
                // dialog has been launched.
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
        int imageResource;
        // The cast truncates, so a value of 4.5 counts as 4.
        int stars = (int) value;
        this.rating = stars;
        if (stars == 3) {
            imageResource = 2131231189;
        } else if (stars == 4) {
            imageResource = 2131231188;
        } else if (stars != 5) {
            imageResource = 2131231190;
        } else {
            imageResource = 2131231187;
        }
        this.ratingImage.setImageResource(imageResource);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().requestFeature(1);
        onCreateDialog.getWindow().setLayout(-2, -2);
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return onCreateDialog;
    }
}
