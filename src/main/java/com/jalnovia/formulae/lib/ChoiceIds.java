/*
 * Gives lib code the pro app's string-array resource ids under fixed names, each field a static
 * final copy of one R.array id, so callers in the lib package need not import the pro R class. The
 * class holds only ids; callers read the arrays through Resources themselves.
 */
package com.jalnovia.formulae.lib;

import com.jalnovia.formulae.pro.R;

/**
 * String array ids of the menus and pages.
 */
public final class ChoiceIds {
    public static final int array_text_first = R.array.array_text_first;
    public static final int array_text_second = R.array.array_text_second;
    public static final int array_text_third = R.array.array_text_third;
    public static final int astronomyMenu = R.array.astronomyMenu;
    public static final int biologyMenu = R.array.biologyMenu;
    public static final int chemistryMenu = R.array.chemistryMenu;
    public static final int constantsMenu = R.array.constantsMenu;
    /**
     * fifthChoices, firstChoices, fourthChoices, secondChoices and thirdChoices back
     * ChemMenuListFragment's menus 5, 1, 4, 2 and 3, each loaded through setItemsFromResource; the
     * fields are sorted by name, not by menu.
     */
    public static final int fifthChoices = R.array.fifthChoices;
    public static final int firstChoices = R.array.firstChoices;
    public static final int fourthChoices = R.array.fourthChoices;
    public static final int historyItems = R.array.historyItems;
    public static final int html_text_first = R.array.html_text_first;
    public static final int html_text_fourth = R.array.html_text_fourth;
    public static final int html_text_second = R.array.html_text_second;
    public static final int html_text_third = R.array.html_text_third;
    public static final int mainCategories = R.array.mainCategories;
    public static final int mainMenu = R.array.mainMenu;
    public static final int navigationItems = R.array.navigationItems;
    public static final int orderTitles = R.array.orderTitles;
    public static final int pageTitles = R.array.pageTitles;
    public static final int physicsMenu = R.array.physicsMenu;
    public static final int secondChoices = R.array.secondChoices;
    public static final int statisticsMenu = R.array.statisticsMenu;
    public static final int thirdChoices = R.array.thirdChoices;
}
