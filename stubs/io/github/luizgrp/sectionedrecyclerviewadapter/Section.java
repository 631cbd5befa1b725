/*
 * Stand-in for SectionedRecyclerViewAdapter's Section (library not served): a block of rows of one
 * item layout, with an optional header row. Members are those the app's sections use (the explore
 * grid sections and the history day sections).
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    public final int itemResourceId;
    public final Integer headerResourceId;
    public final Integer footerResourceId;

    protected Section(int itemResourceId) {
        this.itemResourceId = itemResourceId;
        this.headerResourceId = null;
        this.footerResourceId = null;
    }

    public Section(SectionParameters parameters) {
        this.itemResourceId = parameters.itemResourceId;
        this.headerResourceId = parameters.headerResourceId;
        this.footerResourceId = parameters.footerResourceId;
    }

    public final boolean hasHeader() {
        return headerResourceId != null;
    }

    public final boolean hasFooter() {
        return footerResourceId != null;
    }

    /** Rows this section takes in the adapter: its header (if any), its items and its footer (if any). */
    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("getHeaderViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException("getFooterViewHolder");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }
}
