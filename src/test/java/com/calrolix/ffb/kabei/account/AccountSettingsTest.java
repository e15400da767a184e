package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.AccountSettingsAct;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.calrolix.ffb.kabei.account.RegisterTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account's name, phone and head image, shown and changed from the account settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private AppHost host;

    @Before
    public void setUp() {
        Accounts.forget();
        host = new AppHost();
        // loggedIn seeds Tel 13900000000 and a Name equal to the login name, and the first test
        // reads both back.
        Accounts.loggedIn(host.backend, "41", "861234", "pw", "USER");
    }

    @After
    public void tearDown() {
        Accounts.forget();
        host.stop();
    }

    private JsonObject account() {
        // Only one account is seeded, so row 0 is always the logged-in one.
        return host.backend.rows("accounts").get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the open field dialog and presses its button with that text. */
    private static void answerDialog(String value, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(value);
        // The button is found by its label anywhere in the dialog's decor view, whatever the
        // layout.
        findButton(dialog.getWindow().getDecorView(), button).performClick();
    }

    /**
     * Depth-first search in child order, returning the first Button whose text matches exactly, or
     * null when none does.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nameAndPhoneAreShownAndChanged() throws Exception {
        Activity settings = AppHost.start(AccountSettingsAct.class, null);
        // The phone number comes from the backend, so wait until it is shown.
        assertTrue(AppHost.runUntil(() -> text(settings, R.id.et_tel).equals("13900000000")));
        assertEquals("861234", text(settings, R.id.et_account));

        click(settings, R.id.rl_account);
        // An empty name must be refused with a toast before a valid name is tried.
        answerDialog("", "确定");
        AppHost.settle();
        assertEquals("请输入 昵称", ShadowToast.getTextOfLatestToast());
        answerDialog("张三", "确定");
        assertTrue(AppHost.runUntil(() -> text(settings, R.id.et_account).equals("张三")));
        // The change must reach the backend row, not only the screen.
        assertEquals("张三", account().get("Name").getAsString());

        click(settings, R.id.rl_tel);
        answerDialog("13911112222", "确定");
        assertTrue(AppHost.runUntil(() -> text(settings, R.id.et_tel).equals("13911112222")));
        assertEquals("13911112222", account().get("Tel").getAsString());
    }

    @Test
    public void headImageFromTheAlbumIsCroppedAndUploaded() throws Exception {
        AccountSettingsAct settings = AppHost.start(AccountSettingsAct.class, null);
        AppHost.settle();
        click(settings, R.id.rl_settings_head);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Picking from the album closes the popup.
        assertTrue(!popup.isShowing());

        // The album result must lead straight to a crop request.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop hands back a Bitmap in the "data" extra. A 200x200 solid red image gives the
        // upload a non-empty body.
        Bitmap head = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        head.eraseColor(Color.RED);
        Intent cropped = new Intent();
        cropped.putExtra("data", head);
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, cropped);

        // The upload counts as done once the row holds a non-empty HeadPortrait URL, and fetching
        // that URL must return 200 with content.
        assertTrue(AppHost.runUntil(() -> !account().get("HeadPortrait").getAsString().isEmpty()));
        HttpURLConnection image = (HttpURLConnection) new URL(account().get("HeadPortrait").getAsString()).openConnection();
        assertEquals(200, image.getResponseCode());
        assertTrue(image.getContentLength() > 0);
        assertTrue(AppHost.runUntil(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void cameraButtonTakesThePictureThatIsCropped() throws Exception {
        AccountSettingsAct settings = AppHost.start(AccountSettingsAct.class, null);
        click(settings, R.id.rl_settings_head);
        shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult take = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(take);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to .../SmartBand/head.jpg. Its result carries no data, so the crop
        // must read that same URI.
        assertTrue(output.getPath().endsWith("/SmartBand/head.jpg"));

        shadowOf(settings).receiveResult(take.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(output, crop.intent.getData());
    }
}
