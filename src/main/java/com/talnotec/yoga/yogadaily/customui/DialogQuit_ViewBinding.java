/*
 * Wires DialogQuit's quit and stay buttons to its onClick. No fields are bound; only the two
 * button references are kept.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import e.b.DebouncingClickListener;
import e.b.Utils;

public class DialogQuit_ViewBinding implements Unbinder {
  public DialogQuit_ViewBinding(DialogQuit target, View source) {
    View view = Utils.b(source, R.id.btn_quit, "method 'onClick'");
    viewBtnQuit = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The local is reused for the second button, and both listeners forward to the same onClick.
    view = Utils.b(source, R.id.btn_no_quit, "method 'onClick'");
    viewBtnNoQuit = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  public View viewBtnQuit;

  public View viewBtnNoQuit;

  @Override
  public void unbind() {
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
    viewBtnNoQuit.setOnClickListener(null);
    viewBtnNoQuit = null;
  }
}
