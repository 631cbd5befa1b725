/*
 * Binds one diet grid cell by finding the day label, done icon and rl_diet container in the
 * inflated item, then routes clicks on the container to DietViewHolder.onClick.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietActivity$DietAdapter$DietViewHolder_ViewBinding implements Unbinder {
  public View view;

  public DietActivity$DietAdapter$DietViewHolder_ViewBinding(final DietActivity.DietAdapter.DietViewHolder target, View source) {
    target.mDay = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_diet_day, "field 'mDay'"), R.id.txt_diet_day, "field 'mDay'", TextView.class);
    View view;
    // The same rl_diet view becomes both the holder's bg field and the click target, so the whole
    // cell is tappable; it is also kept in this.view.
    view = Utils.findRequiredView(source, R.id.rl_diet, "field 'bg' and method 'onClick'");
    target.bg = view;
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIconDone = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_diet_done, "field 'mIconDone'"), R.id.img_diet_done, "field 'mIconDone'", ImageView.class);
  }

  @Override
  public void unbind() {
    view.setOnClickListener(null);
    view = null;
  }
}
