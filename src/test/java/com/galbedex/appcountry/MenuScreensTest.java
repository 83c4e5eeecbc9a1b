/*
 * Robolectric tests of the menu pages and the activity's other entry points: FAQ and About
 * fragments, the rate and share intents, the banner-loaded callback, the speech result, the local
 * database version change and the font loaders. The page tests count fragment back-stack entries
 * and check the static appBar, which must be hidden while a page is open and shown again after it
 * closes.
 */
package com.galbedex.appcountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.database.DatabaseHelper;
import app.style.font.typeface.BodoniModa;
import app.typer.fonts.FontLoader;
import app.typer.fonts.TyperFonts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** FAQ, About, Rate us, Share, back, banner, activity result, database upgrade, fonts. */
public class MenuScreensTest extends AppTestBase {

    /**
     * Each open menu page adds one back-stack entry, so 0 means only the home screen is showing.
     */
    private int pages() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void faqOpensOverAHiddenAppBarAndAQuestionOpensItsAnswer() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.faqs);
        settle();
        assertEquals(1, pages());
        assertEquals(View.GONE, MainActivity.appBar.getVisibility());
        ListView faqs = activity.findViewById(R.id.lv_faqs);
        String[] questions = activity.getResources().getStringArray(R.array.faq_questions);
        String[] answers = activity.getResources().getStringArray(R.array.faq_answers);
        // Answers are looked up by the question's index, so the two arrays must stay the same
        // length.
        assertEquals(questions.length, answers.length);
        assertEquals(questions.length, faqs.getAdapter().getCount());
        // Clicking item 1 must show questions[1] as the title and answers[1] as the text.
        faqs.performItemClick(faqs.getChildAt(1), 1, 1);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(questions[1], ((TextView) answer.findViewById(R.id.tv_faqAnswers_title)).getText().toString());
        assertEquals(answers[1], ((TextView) answer.findViewById(R.id.tv_faqAnswers_text)).getText().toString());
        answer.findViewById(R.id.bt_faqAnswers_done).performClick();
        assertFalse(answer.isShowing());
        // The close icon pops the page and brings the app bar back.
        activity.findViewById(R.id.iv_helpPage_close).performClick();
        settle();
        assertEquals(0, pages());
        assertEquals(View.VISIBLE, MainActivity.appBar.getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndBackLeavesThePageThenTheApp() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.aboutapp);
        settle();
        assertEquals("Version: 2.5.1", ((TextView) activity.findViewById(R.id.tv_aboutApp_appVersion)).getText().toString());
        assertEquals(View.GONE, MainActivity.appBar.getVisibility());
        // The first back pops the About page, and only the second back finishes the activity.
        activity.onBackPressed();
        settle();
        assertEquals(0, pages());
        assertEquals(View.VISIBLE, MainActivity.appBar.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsAndShareStartTheirIntents() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galbedex.appcountry", rate.getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.galbedex.appcountry"));
    }

    @Test
    public void bannerLoadResizesTheSpyImage() {
        launch();
        // The listener is invoked directly, with no real ad request. The spy image height becomes
        // 150 dp converted by the display density and rounded.
        activity.adView.getAdListener().onAdLoaded();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(150 * density), activity.findViewById(R.id.iv_home_spy_image).getLayoutParams().height);
    }

    @Test
    public void activityResultStartsAScanAndKeepsTheTopSpokenText() throws Exception {
        install("com.example.alpha", "Charlie");
        launch();
        ArrayList<String> spoken = new ArrayList<>(List.of("india apps", "indian apps"));
        // A result under request code 411 is treated as speech input. The first entry of
        // EXTRA_RESULTS becomes spokenText and a scan runs, finding the one installed app.
        activity.onActivityResult(411, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        settle();
        assertEquals("india apps", activity.spokenText);
        assertEquals(1, activity.installedApps.size());
        assertEquals(View.VISIBLE, activity.numberOfAppsText.getVisibility());
    }

    @Test
    public void databaseVersionChangeDropsTablesResetsVersionsAndRestarts() {
        launch();
        // Forcing the stored schema version to 5 makes the new DatabaseHelper find a version
        // mismatch when it opens. It then empties AppsData, sets both stored versions to -1, and
        // restarts MainActivity in a cleared task while this activity finishes.
        activity.localDatabase.appsHelper.getWritableDatabase().setVersion(5);
        DatabaseHelper helper = new DatabaseHelper(activity);
        Cursor rows = helper.getReadableDatabase().rawQuery("select * from AppsData", null);
        assertEquals(0, rows.getCount());
        rows.close();
        assertEquals(-1L, activity.getSharedPreferences("AppDetails", 0).getLong("localDBVersion", 0));
        assertEquals(-1L, activity.getSharedPreferences("AppDetails", 0).getLong("localColorDBVersion", 0));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleAndRobotoFacesLoadFromTheirFonts() {
        // The title face and the Roboto faces resolve their font resources only after launch has
        // set up the provider context.
        launch();
        assertNotNull(BodoniModa.Companion.getBodoniModaOSBlack());
        assertNotNull((Typeface) TyperFonts.robotoRegular.getValue());
        assertNotNull(FontLoader.THIN_ITALIC.invoke());
    }
}
