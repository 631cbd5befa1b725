/* Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served): the members the history list calls; each section shows a header row and its item rows. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final Integer itemResourceId;
    public final Integer headerResourceId;
    public final Integer footerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
        this.footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Integer itemResourceId;
        Integer headerResourceId;
        Integer footerResourceId;

        public Builder itemResourceId(int id) { itemResourceId = id; return this; }
        public Builder headerResourceId(int id) { headerResourceId = id; return this; }
        public Builder footerResourceId(int id) { footerResourceId = id; return this; }
        public SectionParameters build() { return new SectionParameters(this); }
    }
}
