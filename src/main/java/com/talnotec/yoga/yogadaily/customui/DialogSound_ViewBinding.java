/*
 * Wires DialogSound's close button. Its listener checks the id and calls the target's a1 directly,
 * since DialogSound has no onClick method.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import e.b.DebouncingClickListener;
import e.b.Utils;

public class DialogSound_ViewBinding implements Unbinder {
  public DialogSound_ViewBinding(DialogSound target, View source) {
    View view = Utils.b(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        if (v.getId() == R.id.btn_close) {
          target.a1();
        }
      }
    });
  }

  @Override
  public void unbind() {
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }

  public View viewBtnClose;
}
