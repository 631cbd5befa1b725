/*
 * Declares a holder type whose protected constructor passes null to its superclass.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import d.e.a.a.a.f.a_2;

public class PreviewAdapter$MyViewHolder extends a_2 {
  protected PreviewAdapter$MyViewHolder() {
    super(null);
  }
}
