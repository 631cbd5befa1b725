/*
 * Binds DialogSelectSpeed's speed picker and video view by id, and forwards clicks on its cancel
 * and OK buttons to onClick, where the id decides whether the speed is saved. Each field is looked
 * up with Utils.b using the id and a field description, then passed through Utils.a with the
 * expected class.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import e.b.DebouncingClickListener;
import e.b.Utils;

public class DialogSelectSpeed_ViewBinding implements Unbinder {
  public DialogSelectSpeed_ViewBinding(DialogSelectSpeed target, View source) {
    target.mSpeedNpk = Utils.a(Utils.b(source, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
    target.mVideoView = Utils.a(Utils.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    View view = Utils.b(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  public View viewBtnCancel;

  public View viewBtnOk;

  @Override
  public void unbind() {
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
