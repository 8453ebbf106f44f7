/*
 * Collects the pro app's R.layout ids as static final int fields, so lib code can inflate a
 * screen, row or dialog layout without importing the pro R class. Each field copies one id, the
 * class has no other members, and the fields are sorted by name.
 */
package com.jalnovia.formulae.lib;

import com.jalnovia.formulae.pro.R;

/**
 * Layout ids of the app's screens, rows and dialogs.
 */
public final class LayoutIds {
    public static final int aminoAcidDetail = R.layout.amino_acid_detail;
    public static final int changeDialogLayout = R.layout.change_dialog;
    public static final int compoundDetail = R.layout.compound_detail;
    public static final int creditsLayout = R.layout.credits;
    public static final int equationDetail = R.layout.equation_detail;
    /**
     * The fragment_ fields keep the layout file's own name, while the rest use a camelCase name
     * that can differ from the file, such as helpLayout for help; search by the R.layout name when
     * tracing who uses a layout.
     */
    public static final int fragment_array_text = R.layout.fragment_array_text;
    public static final int fragment_element_detail = R.layout.fragment_element_detail;
    public static final int fragment_html_text = R.layout.fragment_html_text;
    public static final int fragment_image_pager = R.layout.fragment_image_pager;
    public static final int fragment_layout = R.layout.fragment_layout;
    public static final int fragment_structure = R.layout.fragment_structure;
    public static final int functionListItem = R.layout.function_list_item;
    public static final int gridFragment = R.layout.grid_fragment;
    public static final int gridItem = R.layout.grid_item;
    public static final int groupPagerLayout = R.layout.group_pager;
    public static final int helpDialog = R.layout.help_dialog;
    public static final int helpEmbedded = R.layout.help_embedded;
    public static final int helpLayout = R.layout.help;
    public static final int helpPageLayout = R.layout.help_page;
    public static final int pagerLayout = R.layout.pager;
    public static final int renameLayout = R.layout.rename;
    public static final int searchLayout = R.layout.search;
    public static final int spectrumChildItem = R.layout.spectrum_child_item;
    public static final int spectrumList = R.layout.spectrum_list;
    public static final int spinnerItemLayout = R.layout.spinner_item;
    public static final int substanceDetail = R.layout.substance_detail;
}
