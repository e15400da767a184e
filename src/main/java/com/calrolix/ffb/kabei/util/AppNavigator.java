package com.calrolix.ffb.kabei.util;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import com.calrolix.ffb.kabei.google.view.act.GoogleJsAddDefenceAct;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsPlayBackAct;
import com.calrolix.ffb.kabei.view.act.AddDefenceAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.PlayBackAct;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;
import com.calrolix.ffb.libumengshare.utils.UMengShareUtils;

/**
 * Opens the app's main screens, choosing the map variant that MapConfig names.
 */
public class AppNavigator {
    /**
     * Lazily created; getInstance is synchronized so two threads cannot each create one.
     */
    private static AppNavigator instance;

    public static synchronized AppNavigator getInstance() {
        if (instance == null) {
            instance = new AppNavigator();
        }
        return instance;
    }

    /**
     * The main menu, for the given user or, with none, for a visitor; the tabs follow the login
     * type.
     */
    public void navigateToMain(Context context, User user) {
        Intent intent = new Intent(context, MainMenuAct.class);
        // Only login type "USER" gets chooseFlag 1; a null user (visitor) or any other type opens
        // the menu without it.
        if (user != null && "USER".equals(user.getLoginType())) {
            intent.putExtra("chooseFlag", 1);
        }
        // The tabs in AppConfig are emptied on every opening of the main menu.
        AppConfig.clearTabs();
        context.startActivity(intent);
    }

    /**
     * The user's main menu again, from the top, with its settings taken from the user.
     */
    public void login(Context context, User user) {
        // The user's settings go into AppConfig before the menu starts, so the menu sees them. The
        // user must not be null here.
        AppConfig.brandName = user.getServiceName();
        AppConfig.appName = user.getServerPrefix();
        AppConfig.serverUrl = user.getServiceUrl();
        AppConfig.edition = user.getLoginType();
        Intent intent = new Intent(context, MainMenuAct.class);
        // CLEAR_TOP drops the screens above an existing main menu; NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.clearTabs();
        context.startActivity(intent);
    }

    public void openPlayBack(Context context, Intent extras) {
        // The map type is read on every call, so a change applies to the next screen opened.
        Class target = MapConfig.GOOGLE_MAP.equals(MapConfig.mapType) ? GoogleJsPlayBackAct.class : PlayBackAct.class;
        Intent intent = new Intent(context, target);
        // Only the extras of the given intent are copied; a null intent, or one without extras,
        // opens playback with none.
        if (extras != null && extras.getExtras() != null) {
            intent.putExtras(extras.getExtras());
        }
        context.startActivity(intent);
    }

    /**
     * The fence editor: a new fence when defence is null, else that fence.
     */
    public void openAddDefence(Context context, AllDefence.Defence defence) {
        Class target = MapConfig.GOOGLE_MAP.equals(MapConfig.mapType) ? GoogleJsAddDefenceAct.class : AddDefenceAct.class;
        Intent intent = new Intent(context, target);
        // No "defence" extra tells the editor to start a new fence.
        if (defence != null) {
            intent.putExtra("defence", defence);
        }
        context.startActivity(intent);
    }

    /**
     * Whether an alarm has arrived that the alarm list has not shown yet.
     */
    public static void saveAlarmFlag(Context context, boolean hasAlarm) {
        // apply writes in the background, but later reads of these preferences see the value at
        // once.
        context.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit().putBoolean("hasAlarm", hasAlarm).apply();
    }

    /**
     * Shares the app's download page (the share link of the cached version) with the given text.
     */
    public static void shareAppVersion(Context context, boolean showAll, String picUrl, String text) {
        AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(context);
        // With no cached version, an empty link is shared.
        String link = version == null ? "" : version.getShareLink();
        // The text is passed as both title and description.
        UMengShareUtils.getuMengShareUtils(context).shareWeb(context, link, text, picUrl, text);
    }

    /**
     * Keeps spaces out of the field.
     */
    public static void disableSpaces(EditText editText) {
        // setFilters replaces any filters already set, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                // Returning null keeps the input as typed; otherwise the spaces are removed, e.g.
                // pasting "a b" inserts "ab".
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        }});
    }
}
