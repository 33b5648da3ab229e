/*
 * Supplies the text for generation rows: the serial as title and the member count as details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.GenerationDataListModel;

import java.util.List;

public class GenerationAdapter extends ReportRowAdapter<GenerationDataListModel> {

    public GenerationAdapter(List<GenerationDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(GenerationDataListModel row, int position) {
        // Labels the serial with a fixed prefix. For example, serial 3 gives "Generation 3".
        return "Generation " + row.getSerial();
    }

    @Override
    protected String details(GenerationDataListModel row) {
        return "Members: " + row.getTotal();
    }
}
