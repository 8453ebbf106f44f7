/*
 * Collects the pro app's text resource ids as static final int fields for lib code, sorted by
 * name. All but one come from R.string and can be read with getString; helpText alone comes from
 * R.raw.
 */
package com.jalnovia.formulae.lib;

import com.jalnovia.formulae.pro.R;

/**
 * String ids of the app's titles, messages and buttons; helpText is the raw help file.
 */
public final class StringIds {
    public static final int aboutTitle = R.string.aboutTitle;
    public static final int addedToFavourites = R.string.addedToFavourites;
    public static final int cancel = R.string.cancel;
    public static final int changeTitle = R.string.changeTitle;
    public static final int confirmMessage = R.string.confirmMessage;
    public static final int confirmTitle = R.string.confirmTitle;
    public static final int copiedToClipboard = R.string.copiedToClipboard;
    public static final int creditsTitle = R.string.creditsTitle;
    public static final int emailMessage = R.string.emailMessage;
    public static final int emailTitle = R.string.emailTitle;
    /**
     * FavouritesTest compares the emptied favourites list with the R.string.emptyFavourites text,
     * so that list's empty view must stay bound to this string.
     */
    public static final int emptyFavourites = R.string.emptyFavourites;
    public static final int emptySearch = R.string.emptySearch;
    public static final int emptyUserList = R.string.emptyUserList;
    public static final int errorPrefix = R.string.errorPrefix;
    public static final int errorTitle = R.string.errorTitle;
    public static final int exitButton = R.string.exitButton;
    public static final int exitMessage = R.string.exitMessage;
    public static final int exitTitle = R.string.exitTitle;
    public static final int faqTitle = R.string.faqTitle;
    /**
     * helpText is a raw resource id, not a string id: it must be read as a stream, for example
     * with Resources.openRawResource, since getString on it would throw
     * Resources.NotFoundException.
     */
    public static final int helpText = R.raw.help;
    public static final int helpTitle = R.string.helpTitle;
    public static final int helpTitleLast = R.string.helpTitleLast;
    /**
     * There are four numbered help titles plus helpTitleLast, but six page texts from pageOneText
     * to pageSixText, so a single page index cannot be mapped onto both sets by the same range.
     */
    public static final int helpTitlePage1 = R.string.helpTitlePage1;
    public static final int helpTitlePage2 = R.string.helpTitlePage2;
    public static final int helpTitlePage3 = R.string.helpTitlePage3;
    public static final int helpTitlePage4 = R.string.helpTitlePage4;
    public static final int infoTitle = R.string.infoTitle;
    public static final int laterButton = R.string.laterButton;
    public static final int manageAppsTitle = R.string.manageAppsTitle;
    public static final int marketMessage = R.string.marketMessage;
    public static final int marketTitle = R.string.marketTitle;
    public static final int noMarketMessage = R.string.noMarketMessage;
    public static final int noMarketTitle = R.string.noMarketTitle;
    /**
     * ok and okButton are distinct ids, as are the three exit ids; a label changed in one of them
     * is not changed in the others.
     */
    public static final int ok = R.string.ok;
    public static final int okButton = R.string.okButton;
    public static final int pageFiveText = R.string.pageFiveText;
    public static final int pageFourText = R.string.pageFourText;
    public static final int pageOneText = R.string.pageOneText;
    public static final int pageSixText = R.string.pageSixText;
    public static final int pageThreeText = R.string.pageThreeText;
    public static final int pageTwoText = R.string.pageTwoText;
    public static final int rateButton = R.string.rateButton;
    public static final int removedFromFavourites = R.string.removedFromFavourites;
    public static final int renameTitle = R.string.renameTitle;
    public static final int rewriteTitle = R.string.rewriteTitle;
    public static final int searchSubtitle = R.string.searchSubtitle;
    public static final int searchTitle = R.string.searchTitle;
    public static final int settingsTitle = R.string.settingsTitle;
    public static final int versionMessage = R.string.versionMessage;
    public static final int versionTitle = R.string.versionTitle;
}
