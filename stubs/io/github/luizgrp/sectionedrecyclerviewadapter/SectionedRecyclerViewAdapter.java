/*
 * Stand-in for SectionedRecyclerViewAdapter (library not served): shows its sections one after
 * another, each as its header row (if it has one) and its item rows. Members are those the app
 * calls.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // view type = section index * 3 (header), section index * 3 + 1 (item) or section index * 3 + 2
    // (footer)
    private final List<Section> sections = new ArrayList<>();

    /**
     * The library's addSection returns the generated tag it stores the section under and does not
     * notify the adapter; this one returns nothing and calls notifyDataSetChanged on each add.
     */
    public void addSection(Section section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    public void removeAllSections() {
        sections.clear();
    }

    private int sectionIndexAt(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = sections.get(i).getSectionItemsTotal();
            if (position < size) return i;
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    /** The position of an adapter row among its section's items (-1 for a header row). */
    public int getPositionInSection(int position) {
        for (Section section : sections) {
            int size = section.getSectionItemsTotal();
            if (position < size) return section.hasHeader() ? position - 1 : position;
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    private boolean isFooterRow(int position) {
        Section section = sections.get(sectionIndexAt(position));
        return section.hasFooter() && getPositionInSection(position) == section.getContentItemsTotal();
    }

    /**
     * Each section gets three view types here. The library reserves more per section, for its
     * loading, failed and empty states, which this stub never shows.
     */
    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexAt(position);
        if (isFooterRow(position)) return index * 3 + 2;
        return getPositionInSection(position) < 0 ? index * 3 : index * 3 + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 3);
        int kind = viewType % 3;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(kind == 0 ? section.headerResourceId : kind == 2 ? section.footerResourceId : section.itemResourceId, parent, false);
        if (kind == 2) return section.getFooterViewHolder(view);
        return kind == 0 ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(sectionIndexAt(position));
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else if (isFooterRow(position)) {
            section.onBindFooterViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, inSection);
        }
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Section section : sections) total += section.getSectionItemsTotal();
        return total;
    }
}
