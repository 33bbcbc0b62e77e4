/*
 * Holds int codes that name the app's screens, so a screen can be passed around as a plain number
 * and compared against these constants.
 */
package easy.language.app.util;

/**
 * Has no methods or state. The values must stay distinct, because two equal codes could not be
 * told apart in a comparison, and duplicate case labels in a switch do not compile.
 */
public class MenuFragment {
    public static final int FRAGMENT_EXERCISE = 1;
    public static final int FRAGMENT_DICTIONARY = 2;
    public static final int FRAGMENT_PROFILE = 3;
    public static final int FRAGMENT_SIGN_IN = 4;
    public static final int FRAGMENT_SIGN_UP = 5;
    public static final int FRAGMENT_FORGET_PASSWORD = 6;
    public static final int FRAGMENT_FORGET_PASSWORD_2 = 7;
    public static final int FRAGMENT_NOTIFY = 8;

    /**
     * Codes 9 to 20 continue the first block, and 21 and 22 are unassigned.
     */
    public static final int FRAGMENT_CHOOSE_BOOK = 9;
    public static final int FRAGMENT_CHANGE_PROFILE = 10;
    public static final int FRAGMENT_RECENT_LEARN = 11;
    public static final int FRAGMENT_RANKING = 12;
    public static final int FRAGMENT_RANKING_DETAIL = 13;
    public static final int FRAGMENT_LEARNING_GIFT = 14;
    public static final int FRAGMENT_DICTIONARY_DETAIL = 15;
    public static final int FRAGMENT_DICTIONARY_E_V = 16;
    public static final int FRAGMENT_DICTIONARY_V_E = 17;
    public static final int FRAGMENT_NOTIFICATION = 18;
    public static final int FRAGMENT_NOTIFICATION_DETAIL = 19;
    public static final int FRAGMENT_SPEAK = 20;

    /**
     * This block runs from 30 to 44, with the FRAGMENT_CONQER codes last.
     */
    public static final int FRAGMENT_VIDEO_HIGHT_LIGHT = 30;
    public static final int FRAGMENT_VIDEO_MENU = 31;
    public static final int FRAGMENT_VIDEO_SEEN = 32;
    public static final int FRAGMENT_VIDEO_MENU_SUB = 33;
    public static final int FRAGMENT_VIDEO_VIEW_MORE = 34;
    public static final int FRAGMENT_VIDEO_VIEW_MORE_WITH_SUB= 35;
    public static final int FRAGMENT_LEARN_ONLINE_STUDY = 36;
    public static final int FRAGMENT_LEARN_ONLINE_LISTENING = 37;
    public static final int FRAGMENT_LEARN_ONLINE_STATISTIC = 38;
    public static final int FRAGMENT_LEARN_ONLINE_CHOOSE_STUDY = 39;
    public static final int FRAGMENT_LEARN_ONLINE_DETAIL_STUDY = 40;
    public static final int FRAGMENT_LEARN_ONLINE_CHAT_BOX = 41;
    public static final int FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO = 42;
    public static final int FRAGMENT_CONQER = 43;
    public static final int FRAGMENT_CONQER_DETAIL = 44;

    /**
     * These take 23 to 27, below the block above. 28 and 29 are unassigned, so new codes can use
     * these gaps as long as they stay unique.
     */
    public static final int FRAGMENT_EXERCISE_MENU = 23;
    public static final int FRAGMENT_EXERCISE_ANALYSTS = 24;
    public static final int FRAGMENT_EXERCISE_CHOOSE = 25;
    public static final int FRAGMENT_EXERCISE_VIEW_HISTORY = 26;
    public static final int FRAGMENT_EXERCISE_VIEW_WRONG_ANSWER = 27;

    /**
     * FRAGMENT_FIRST sits far from every other code, and FRAGMENT_HOME takes 0, below the rest.
     */
    public static final int FRAGMENT_FIRST = 999;
    public static final int FRAGMENT_HOME = 0;


}
